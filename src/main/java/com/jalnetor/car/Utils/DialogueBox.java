package com.jalnetor.car.Utils;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.jalnetor.car.Manager.AssetsManager;

/**
 * A Dialog in AssetsManager.SKIN whose calls chain. Each button runs its own ClickListener.
 */
public class DialogueBox extends Dialog {

    /**
     * The number tells the callers' dialogs apart (0 game over, 1 high score); the skin draws them
     * alike.
     */
    public DialogueBox(String title, int type) {
        super(title, AssetsManager.SKIN);
    }

    @Override
    public DialogueBox text(String text) {
        super.text(text);
        return this;
    }

    public DialogueBox button(String text, ClickListener listener) {
        return button(text, listener, "default");
    }

    /** The style is a TextButtonStyle of the skin. */
    public DialogueBox button(String text, ClickListener listener, String styleName) {
        TextButton button = new TextButton(text, getSkin(), styleName);
        button.addListener(listener);
        getButtonTable().add(button);
        return this;
    }
}
