/*
 * Holds mutable static game state shared across the program: bounding boxes and position vectors
 * for the environments, enemies, player and street lights, plus a speed value, flags, the level
 * number and points. All fields are public and non-final, so any code can read or replace them,
 * and every reader sees the latest write.
 */
package com.jalnetor.car.Constants;

import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;

public class GameContants {

	/**
	 * These are shared instances, so code that changes one in place changes it for every reader.
	 */
	public static BoundingBox ENVIORNMENT_1_BOUNDBOX = new BoundingBox();
	public static BoundingBox ENVIORNMENT_2_BOUNDBOX = new BoundingBox();
	public static BoundingBox ENEMY_1_BOUNDBOX = new BoundingBox();
	public static BoundingBox ENEMY_2_BOUNDBOX = new BoundingBox();
	public static BoundingBox ENEMY_3_BOUNDBOX = new BoundingBox();
	public static BoundingBox ENEMY_4_BOUNDBOX = new BoundingBox();
	
	public static BoundingBox ENEMY_11_BOUNDBOX = new BoundingBox();
	public static BoundingBox ENEMY_21_BOUNDBOX = new BoundingBox();
	public static BoundingBox ENEMY_31_BOUNDBOX = new BoundingBox();
	public static BoundingBox ENEMY_41_BOUNDBOX = new BoundingBox();
	
	public static BoundingBox PLAYER_BOUNDBOX = new BoundingBox();
	
	/**
	 * Every Vector3() starts at (0, 0, 0), so any position not yet set reads as the origin.
	 */
	public static Vector3 ENVIORNMENT_1_POSITION = new Vector3();
	public static Vector3 ENVIORNMENT_2_POSITION = new Vector3();
	public static Vector3 PLAYER_POSITION = new Vector3();
	public static Vector3 ENEMY_1_POSITION = new Vector3();
	public static Vector3 ENEMY_2_POSITION = new Vector3();
	public static Vector3 ENEMY_3_POSITION = new Vector3();
	public static Vector3 ENEMY_4_POSITION = new Vector3();
	public static Vector3 ENEMY_11_POSITION = new Vector3();
	public static Vector3 ENEMY_21_POSITION = new Vector3();
	public static Vector3 ENEMY_31_POSITION = new Vector3();
	public static Vector3 ENEMY_41_POSITION = new Vector3();
	
	public static Vector3 STREET_LIGHTS_POSITION = new Vector3();
	public static BoundingBox STREETLIGHTBOUNDINGBOX = new BoundingBox(); 
	
	public static int GAME_SPEED = 60;
	
	public static String POSITION = "";
	
	public static boolean IS_PLAY_SCREEN_LOADED = false;
	public static boolean isLongPress = false;
	
	public static boolean IS_TEST_MODE = false;
	
	/**
	 * LEVEL_NUMBER starts at 0, which the GameAssets getters map to the level 4 textures because
	 * they treat any value other than 1 to 3 as 4.
	 */
	public static int LEVEL_NUMBER =  0;
	public static int GAME_POINTS = 0;
	
}
