/*
 * Loads the road segments, street lights, player car and six enemy cars from the asset manager as
 * libGDX model instances, places them, and moves them each frame. Each placement or move copies
 * the instance's new translation into a shared static vector in GameContants, and setup also fills
 * a shared bounding box there; the other methods read those shared values rather than the
 * transforms. Setup order matters: setPlayer must run before the setEnemy methods, which offset
 * from PLAYER_POSITION.z, and setEnviornment1 must run before setEnviornment2. Forward is negative
 * z. The translateEnemyCar methods recycle a car by putting it a fixed distance ahead of the
 * player, and the translateEnviornment methods put one road segment beyond the other.
 */
package com.jalnetor.car.GameLogic;

import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.car.Constants.GameAssets;
import com.jalnetor.car.Constants.GameContants;
import com.jalnetor.car.Manager.AssetsManager;
import com.jalnetor.car.Utils.utils;

public class GameObjects {

	ModelInstance instanceEnv1, instanceEnv2;
	ModelInstance instancePlayer;
	ModelInstance instanceEnemy1, instanceEnemy11, instanceEnemy2,
			instanceEnemy21, instanceEnemy3, instanceEnemy4;
	ModelInstance streetLights;

	/**
	 * Set by movePlayerL and movePlayerR when they roll the car 3 degrees about Z. translatePlayer
	 * and turboPlayer roll it back by the same amount and clear the flag before moving forward.
	 */
	private boolean isLeftTilt = false;
	private boolean isRightTilt = false;

	/**
	 * Forward speed in units per second, shared by enemy cars 1, 2, 3, 4 and 11 in
	 * translateAllCars. It stays 40 until translateEnemyCar1 first draws a new value.
	 */
	private int car1Speed = 40;

	public void setEnviornment1() {
		instanceEnv1 = new ModelInstance((Model) AssetsManager.getInstance().assets.get(
				GameAssets.ENV_01_OBJ));
		instanceEnv1.transform.setToTranslation(0f, 0f, 0);
		// setToTranslation replaces the whole matrix, so the scale must come after it. Scale
		// post-multiplies and leaves the translation column alone, so the stored position is the
		// raw translation.
		instanceEnv1.transform.scale(2f, 2f, 3f);
		// Fills the box whose depth setEnviornment2 and translateEnviornment2 use to place the
		// second segment. Bounding boxes are computed only in the setup methods, never when a
		// segment moves.
		instanceEnv1.calculateBoundingBox(GameContants.ENVIORNMENT_1_BOUNDBOX);
		instanceEnv1.transform.getTranslation(GameContants.ENVIORNMENT_1_POSITION);
	}

	public ModelInstance getEnviornment1() {
		return instanceEnv1;
	}
	
	public void setupStreetLights(){
		streetLights = new ModelInstance((Model) AssetsManager.getInstance().assets.get(
				GameAssets.STREET_LIGHTS));
		streetLights.transform.setToTranslation(0f, 0f, 0);
		streetLights.transform.scale(2f, 2f, 3f);
		// This stored position is the base that translateStreeLights steps forward from, 350 units
		// at a time.
		streetLights.transform.getTranslation(GameContants.STREET_LIGHTS_POSITION);
		streetLights.calculateBoundingBox(GameContants.STREETLIGHTBOUNDINGBOX);
	}
	
	public ModelInstance getStreetLights(){
		return streetLights;
	}

	public void setEnviornment2() {
		instanceEnv2 = new ModelInstance((Model) AssetsManager.getInstance().assets.get(
				GameAssets.ENV_02_OBJ));

		// Places segment 2 just beyond segment 1 along negative z: with segment 1 at z 0 and box
		// depth D, segment 2 lands at z -D-93, with x 0.5.
		instanceEnv2.transform.setToTranslation(0.5f, 0f,
				GameContants.ENVIORNMENT_1_POSITION.z
						- GameContants.ENVIORNMENT_1_BOUNDBOX.getDepth() - 93);
		instanceEnv2.transform.scale(2f, 2f, 3f);
		instanceEnv2.transform.getTranslation(GameContants.ENVIORNMENT_2_POSITION);

		instanceEnv2.calculateBoundingBox(GameContants.ENVIORNMENT_2_BOUNDBOX);
	}

	public ModelInstance getEnviornment2() {
		return instanceEnv2;
	}

	public void setPlayer() {
		instancePlayer = new ModelInstance((Model) AssetsManager.getInstance().assets.get(
				GameAssets.PLAYER_OBJ));
		// Starts the player at z 25. Every setEnemy method offsets its cars from the
		// PLAYER_POSITION captured here.
		instancePlayer.transform.setToTranslation(0f, 0f, 25);
		instancePlayer.calculateBoundingBox(GameContants.PLAYER_BOUNDBOX);
		instancePlayer.transform.getTranslation(GameContants.PLAYER_POSITION);
	}

	public ModelInstance getPlayer() {
		return instancePlayer;
	}

	public void setEnemy1() {
		instanceEnemy1 = new ModelInstance((Model) AssetsManager.getInstance().assets.get(
				GameAssets.ENEMY_1_OBJ));
		instanceEnemy1.transform.setTranslation(0, 0,
				GameContants.PLAYER_POSITION.z - 540);
		instanceEnemy1.calculateBoundingBox(GameContants.ENEMY_1_BOUNDBOX);
		instanceEnemy1.transform.getTranslation(GameContants.ENEMY_1_POSITION);

		instanceEnemy11 = new ModelInstance((Model) AssetsManager.getInstance().assets.get(
				GameAssets.ENEMY_1_OBJ));
		// Read after ENEMY_1_POSITION is filled above. With the player at z 25, car 1 sits at -515
		// and car 11 at -1105.
		instanceEnemy11.transform.setTranslation(0, 0, GameContants.ENEMY_1_POSITION.z-590);	
		instanceEnemy11.calculateBoundingBox(GameContants.ENEMY_11_BOUNDBOX);
		instanceEnemy11.transform.getTranslation(GameContants.ENEMY_11_POSITION);
	}

	public ModelInstance getEnemy1() {

		return instanceEnemy1;
	}
	
	public ModelInstance getEnemy11() {

		return instanceEnemy11;
	}

	public void setEnemy2() {
		instanceEnemy2 = new ModelInstance((Model) AssetsManager.getInstance().assets.get(
				GameAssets.ENEMY_2_OBJ));
		// With the player at z 25, car 2 starts at x 10, z -175. Car 21 starts 270 further on, at
		// z -445, read from ENEMY_2_POSITION as filled just above.
		instanceEnemy2.transform.setTranslation(10f, 0f,
				GameContants.PLAYER_POSITION.z - 200);
		instanceEnemy2.calculateBoundingBox(GameContants.ENEMY_2_BOUNDBOX);
		instanceEnemy2.transform.getTranslation(GameContants.ENEMY_2_POSITION);

		instanceEnemy21 = new ModelInstance((Model) AssetsManager.getInstance().assets.get(
				GameAssets.ENEMY_2_OBJ));
		instanceEnemy21.transform.setTranslation(10f, 0f, GameContants.ENEMY_2_POSITION.z-270);
		instanceEnemy21.calculateBoundingBox(GameContants.ENEMY_21_BOUNDBOX);
		instanceEnemy21.transform.getTranslation(GameContants.ENEMY_21_POSITION);
	}

	public ModelInstance getEnemy2() {
		return instanceEnemy2;
	}
	

	public ModelInstance getEnemy21() {
		return instanceEnemy21;
	}

	public void setEnemy3() {
		instanceEnemy3 = new ModelInstance((Model) AssetsManager.getInstance().assets.get(
				GameAssets.ENEMY_3_OBJ));
		// With the player at z 25, car 3 starts at x 10, z -375.
		instanceEnemy3.transform.setTranslation(10f, 0f,
				GameContants.PLAYER_POSITION.z - 400);
		instanceEnemy3.calculateBoundingBox(GameContants.ENEMY_3_BOUNDBOX);
		instanceEnemy3.transform.getTranslation(GameContants.ENEMY_3_POSITION);
	}

	public ModelInstance getEnemy3() {
		return instanceEnemy3;
	}

	public void setEnemy4() {
		instanceEnemy4 = new ModelInstance((Model) AssetsManager.getInstance().assets.get(
				GameAssets.ENEMY_4_OBJ));
		// Car 4 takes the other side, x -10, and sits at z -225 for a player at z 25.
		instanceEnemy4.transform.setTranslation(-10f, 0, GameContants.PLAYER_POSITION.z-250);
		instanceEnemy4.calculateBoundingBox(GameContants.ENEMY_4_BOUNDBOX);
		instanceEnemy4.transform.getTranslation(GameContants.ENEMY_4_POSITION);
	}

	public ModelInstance getEnemy4() {

		return instanceEnemy4;
	}

	/**
	 * Advances the player GAME_SPEED units per second along negative z: at GAME_SPEED 60 and a
	 * 0.016 s frame that is 0.96 units. The position is read back so enemy placement and the
	 * steering limits see the new z.
	 */
	public void translatePlayer(float delta) {
		// undo the tilt applied while steering
		if (isLeftTilt) {

			instancePlayer.transform.rotate(Vector3.Z, 3f);
			isLeftTilt = false;
		}
		if (isRightTilt) {

			instancePlayer.transform.rotate(Vector3.Z, -3f);
			isRightTilt = false;
		}
		instancePlayer.transform.translate(0,0, -delta * GameContants.GAME_SPEED);
		instancePlayer.transform.getTranslation(GameContants.PLAYER_POSITION);
	}
	
	public void translateStreeLights(){
		// Moves the lights 350 units further along negative z from their last stored position and
		// resets x to 0. The scale is applied again because setToTranslation dropped it.
		streetLights.transform.setToTranslation(0, 0, GameContants.STREET_LIGHTS_POSITION.z-350);
		streetLights.transform.scale(2f, 2f, 3f);
		streetLights.transform.getTranslation(GameContants.STREET_LIGHTS_POSITION);
	}

	public void translateEnviornment1() {

		// Leapfrogs segment 1 past segment 2: its new z is segment 2's z, minus segment 2's box
		// depth, minus 94. Reading the translation before scaling gives the same value, because
		// scale leaves the translation column unchanged.
		instanceEnv1.transform.setToTranslation(0, 0,
				GameContants.ENVIORNMENT_2_POSITION.z
						- GameContants.ENVIORNMENT_2_BOUNDBOX.getDepth() - 94);
		instanceEnv1.transform.getTranslation(GameContants.ENVIORNMENT_1_POSITION);
		instanceEnv1.transform.scale(2f, 2f, 3f);

	}

	public void translateEnviornment2() {
		// Same as translateEnviornment1 with the roles swapped, keeping the 0.5 x offset from
		// setup. Calling the two in turn keeps moving whichever segment is behind out past the
		// other.
		instanceEnv2.transform.setToTranslation(0.5f, 0f,
				GameContants.ENVIORNMENT_1_POSITION.z
						- GameContants.ENVIORNMENT_1_BOUNDBOX.getDepth() - 94);
		instanceEnv2.transform.getTranslation(GameContants.ENVIORNMENT_2_POSITION);
		instanceEnv2.transform.scale(2f, 2f, 3f);

	}

	public void translateEnemyCar1(int rand,Collider collider) {
		// Redraws the shared car1Speed with utils.getRandomNumber between GAME_SPEED - 10 and
		// GAME_SPEED - 5, so the player slowly overtakes these cars. At GAME_SPEED 60 and a speed
		// of 52, a car 200 ahead is reached in 25 seconds.
		car1Speed = new utils().getRandomNumber(GameContants.GAME_SPEED - 10,
				GameContants.GAME_SPEED - 5);
		
		// rand picks the lane: 0 gives x -14, 1 gives 10 and 2 gives -7. Any other value, negative
		// ones included, falls through to 2.5. In every case the car goes 200 units ahead of the
		// player.
		if (rand == 0) {
			instanceEnemy1.transform.setToTranslation(-14f, 0,
					GameContants.PLAYER_POSITION.z - 200);
			instanceEnemy1.transform.getTranslation(GameContants.ENEMY_1_POSITION);
		} else if (rand == 1) {
			instanceEnemy1.transform.setToTranslation(10f, 0,
					GameContants.PLAYER_POSITION.z - 200);
			instanceEnemy1.transform.getTranslation(GameContants.ENEMY_1_POSITION);
		} else if (rand == 2) {
			instanceEnemy1.transform.setToTranslation(-7f, 0,
					GameContants.PLAYER_POSITION.z - 200);
			instanceEnemy1.transform.getTranslation(GameContants.ENEMY_1_POSITION);
		} else {
			instanceEnemy1.transform.setToTranslation(2.5f, 0,
					GameContants.PLAYER_POSITION.z - 200);
			instanceEnemy1.transform.getTranslation(GameContants.ENEMY_1_POSITION);
		}
	}
	
	

	public void translateEnemyCar11(int rand,Collider collider) {

		// Car 11 goes 140 units ahead of the player. Both 1 and 2 pick x -7, 0 picks 10, and any
		// other value picks -14.
		if (rand == 0) {
			instanceEnemy11.transform.setToTranslation(10f, 0,
					GameContants.PLAYER_POSITION.z - 140);
			instanceEnemy11.transform
					.getTranslation(GameContants.ENEMY_11_POSITION);
		} else if (rand == 1) {
			instanceEnemy11.transform.setToTranslation(-7f, 0,
					GameContants.PLAYER_POSITION.z -140);
			instanceEnemy11.transform
					.getTranslation(GameContants.ENEMY_11_POSITION);
		} else if (rand == 2) {
			instanceEnemy11.transform.setToTranslation(-7f, 0,
					GameContants.PLAYER_POSITION.z -140);
			instanceEnemy11.transform
					.getTranslation(GameContants.ENEMY_11_POSITION);
		} else {
			instanceEnemy11.transform.setToTranslation(-14f, 0,
					GameContants.PLAYER_POSITION.z - 140);
			instanceEnemy11.transform
					.getTranslation(GameContants.ENEMY_11_POSITION);
		}
		
	}

	public void translateEnemyCar2(int rand,Collider collider) {

		// Car 2 goes 300 ahead: 0 gives x 2.5, 1 gives -14, 2 gives -6.5, and anything else gives
		// 10.
		if (rand == 0) {
			instanceEnemy2.transform.setToTranslation(2.5f, 0,
					GameContants.PLAYER_POSITION.z - 300);
			instanceEnemy2.transform.getTranslation(GameContants.ENEMY_2_POSITION);
		} else if (rand == 1) {
			instanceEnemy2.transform.setToTranslation(-14f, 0,
					GameContants.PLAYER_POSITION.z - 300);
			instanceEnemy2.transform.getTranslation(GameContants.ENEMY_2_POSITION);
		} else if (rand == 2) {
			instanceEnemy2.transform.setToTranslation(-6.5f, 0,
					GameContants.PLAYER_POSITION.z  - 300);
			instanceEnemy2.transform.getTranslation(GameContants.ENEMY_2_POSITION);
		} else {
			instanceEnemy2.transform.setToTranslation(10f, 0,
					GameContants.PLAYER_POSITION.z - 300);
			instanceEnemy2.transform.getTranslation(GameContants.ENEMY_2_POSITION);
		}
	}
	
	public void translateEnemyCar21(int rand,Collider collider){
		// Here the lane choice also sets the distance: 0 puts the car at x 0, 450 ahead; 1 at x 9,
		// 350 ahead; any other value at x -9, 550 ahead.
		if (rand == 0) {
			instanceEnemy21.transform.setToTranslation(0f, 0,
					GameContants.PLAYER_POSITION.z - 450);
			instanceEnemy21.transform.getTranslation(GameContants.ENEMY_21_POSITION);
		} else if(rand == 1) {
			instanceEnemy21.transform.setToTranslation(9f, 0,
					GameContants.PLAYER_POSITION.z - 350);
			instanceEnemy21.transform.getTranslation(GameContants.ENEMY_21_POSITION);
		}
		else{
			instanceEnemy21.transform.setToTranslation(-9f, 0,
					GameContants.PLAYER_POSITION.z - 550);
			instanceEnemy21.transform.getTranslation(GameContants.ENEMY_21_POSITION);
		}
		
		// push the car further back if it overlaps another one
		if(collider.checkEnemyCarsCollision(21)){
			
			// The check runs after ENEMY_21_POSITION is updated above. On a hit the car moves a
			// further 150 along negative z once, with no second check.
			instanceEnemy21.transform.setToTranslation(GameContants.ENEMY_21_POSITION.x, 0,
					GameContants.ENEMY_21_POSITION.z-150);
			instanceEnemy21.transform.getTranslation(GameContants.ENEMY_21_POSITION);
		}
	
	}

	public void translateEnemyCar3(int rand,Collider collider) {
		// Car 3 goes 272 ahead; 0, 1, 2 and any other value give x -7, 10, -14 and 2.5.
		if (rand == 0) {
			instanceEnemy3.transform.setToTranslation(-7f, 0,
					GameContants.PLAYER_POSITION.z - 272);
			instanceEnemy3.transform.getTranslation(GameContants.ENEMY_3_POSITION);
		} else if(rand == 1) {
			instanceEnemy3.transform.setToTranslation(10f, 0,
					GameContants.PLAYER_POSITION.z - 272);
			instanceEnemy3.transform.getTranslation(GameContants.ENEMY_3_POSITION);
		}
		else if(rand == 2){
			instanceEnemy3.transform.setToTranslation(-14f, 0,
					GameContants.PLAYER_POSITION.z - 272);
			instanceEnemy3.transform.getTranslation(GameContants.ENEMY_3_POSITION);
		}
		else{
			instanceEnemy3.transform.setToTranslation(2.5f, 0,
					GameContants.PLAYER_POSITION.z - 272);
			instanceEnemy3.transform.getTranslation(GameContants.ENEMY_3_POSITION);
		}
	}

	public void translateEnemyCar4(int rand,Collider collider) {
		// Car 4 goes 230 ahead; 0, 1, 2 and any other value give x -14, 2.5, 10 and -7.
		if (rand == 0) {
			instanceEnemy4.transform.setToTranslation(-14f, 0,
					GameContants.PLAYER_POSITION.z - 230);
			instanceEnemy4.transform.getTranslation(GameContants.ENEMY_4_POSITION);
		} else if(rand == 1) {
			instanceEnemy4.transform.setToTranslation(2.5f, 0,
					GameContants.PLAYER_POSITION.z - 230);
			instanceEnemy4.transform.getTranslation(GameContants.ENEMY_4_POSITION);
		}
		else if(rand == 2){
			instanceEnemy4.transform.setToTranslation(10f, 0,
					GameContants.PLAYER_POSITION.z - 230);
			instanceEnemy4.transform.getTranslation(GameContants.ENEMY_4_POSITION);
		}
		else{
			instanceEnemy4.transform.setToTranslation(-7f, 0,
					GameContants.PLAYER_POSITION.z - 230);
			instanceEnemy4.transform.getTranslation(GameContants.ENEMY_4_POSITION);
		}
	}

	/**
	 * Returns 0 when checkEnemyCarsCollision reports car 1. Otherwise one random draw keeps 0 and
	 * the others step 3.5 toward x 0, and a car at exactly 0 gets -3.5. The car 2 to 4 versions
	 * below differ only in which draw keeps 0 and, for cars 2 and 4, in giving +3.5 at x 0.
	 */
	private float instanceCar1XPosition(Collider collider) {
		float x = 0;

		if (!(collider.checkEnemyCarsCollision(1))) {
			int rand = new utils().getRandomNumber(0, 2);
			if (rand == 0) {
				x = 0;
			} else {
				if (GameContants.ENEMY_1_POSITION.x > 0)
					x = -3.5f;
				else if (GameContants.ENEMY_1_POSITION.x < 0)
					x = 3.5f;
				else
					x = -3.5f;
			}
		}
		return x;
	}

	private float instanceCar2XPosition(Collider collider) {
		float x = 0;
		if (!(collider.checkEnemyCarsCollision(2))) {
			int rand = new utils().getRandomNumber(0, 2);
			if (rand == 1) {
				x = 0;
			} else {
				if (GameContants.ENEMY_2_POSITION.x > 0)
					x = -3.5f;
				else if (GameContants.ENEMY_2_POSITION.x < 0)
					x = 3.5f;
				else
					x = 3.5f;
			}
		}
		return x;
	}

	private float instanceCar3XPosition(Collider collider) {
		float x = 0;
		if (!(collider.checkEnemyCarsCollision(3))) {
			int rand = new utils().getRandomNumber(0, 2);
			if (rand == 2) {
				x = 0;
			} else {
				if (GameContants.ENEMY_3_POSITION.x > 0)
					x = -3.5f;
				else if (GameContants.ENEMY_3_POSITION.x < 0)
					x = 3.5f;
				else
					x = -3.5f;
			}

		}
		return x;
	}

	private float instanceCar4XPosition(Collider collider) {
		float x = 0;
		if (!(collider.checkEnemyCarsCollision(4))) {
			int rand = new utils().getRandomNumber(0, 2);
			if (rand == 1) {
				x = 0;
			} else {
				if (GameContants.ENEMY_4_POSITION.x > 0)
					x = -3.5f;
				else if (GameContants.ENEMY_4_POSITION.x < 0)
					x = 3.5f;
				else
					x = 3.5f;
			}

		}
		return x;
	}

	// sideways speed for an enemy close ahead of the player at high game speed
	private float instanceCar01XPosition(Collider collider, float x, float y,
			float z, int carNum) {
		float delX = 0;

		// Acts only at GAME_SPEED 80 or more and when the enemy is less than 100 units ahead; y is
		// the player's z and z is the enemy's. Outer lanes are pushed inward at 5 units per
		// second. Example: player at z -1000 and enemy at -1080, x -14 gives 5, so a 0.02 s frame
		// shifts the car 0.1 right.
		if (GameContants.GAME_SPEED >= 80) {
			if ((y - z) < 100) {
				if (x < -7) {
					delX = 5f;
				} else if (x > 2.5f) {
					delX = -5f;
				}
			}
		}

		return delX;
	}

	/**
	 * Counterpart for car 11, active from GAME_SPEED 100 with a gap of 100 or less, and pushing
	 * outward. x in (-14, -7] gives -5 and x in [2.5, 10) gives 5, so a car at -7 drifts left
	 * until it passes -14, then stops.
	 */
	private float instanceCar011XPosition(Collider collider, float x, float y,
			float z, int carNum) {
		float delX = 0;

		if (GameContants.GAME_SPEED >= 100) {
			if ((y - z) <= 100) {
				if ((x <= -7) && (x>-14)){
					delX = -5f;
				} else if ((x >= 2.5f)&&(x<10)) {
					delX = 5f;
				}
			}
		}

		return delX;
	}

	/**
	 * Moves the enemy cars along negative z for one frame, choosing each car's speed and drift by
	 * whether checkEnemyCarsCollision reports it. Each new position is written back before the
	 * next car is handled. Car 21 is not moved here; only translateEnemyCar21 places it.
	 */
	public void translateAllCars(float delta, Collider collider) {
		if (collider.checkEnemyCarsCollision(1)) {
			// A reported car 1 runs at GAME_SPEED - 5 with inward drift near the player, instead
			// of car1Speed with no drift.
			instanceEnemy1.transform.translate(
					instanceCar01XPosition(collider,
							GameContants.ENEMY_1_POSITION.x,
							GameContants.PLAYER_POSITION.z,
							GameContants.ENEMY_1_POSITION.z, 1) * delta, 0,
					-delta * (GameContants.GAME_SPEED - 5));
			instanceEnemy1.transform.getTranslation(GameContants.ENEMY_1_POSITION);

		} else {
			instanceEnemy1.transform.translate(0, 0, -delta * car1Speed);
			instanceEnemy1.transform.getTranslation(GameContants.ENEMY_1_POSITION);
		}

		if (collider.checkEnemyCarsCollision(2)) {
			// Car 2 gets the inward drift either way; a report only switches its speed to
			// GAME_SPEED - 8.
			instanceEnemy2.transform.translate(
					instanceCar01XPosition(collider,
							GameContants.ENEMY_2_POSITION.x,
							GameContants.PLAYER_POSITION.z,
							GameContants.ENEMY_2_POSITION.z, 2) * delta, 0,
					-delta * (GameContants.GAME_SPEED - 8));
			instanceEnemy2.transform.getTranslation(GameContants.ENEMY_2_POSITION);

		} else {
			instanceEnemy2.transform.translate(
					instanceCar01XPosition(collider,
							GameContants.ENEMY_2_POSITION.x,
							GameContants.PLAYER_POSITION.z,
							GameContants.ENEMY_2_POSITION.z, 2) * delta, 0,
					-delta * car1Speed);
			instanceEnemy2.transform.getTranslation(GameContants.ENEMY_2_POSITION);
		}
		
		if (collider.checkEnemyCarsCollision(3)) {
			// Car 3 never drifts. A report slows it to GAME_SPEED - 16, so the player closes at 16
			// units per second.
			instanceEnemy3.transform.translate(
					0, 0,
					-delta * (GameContants.GAME_SPEED - 16));
			instanceEnemy3.transform.getTranslation(GameContants.ENEMY_3_POSITION);

		} else {
			instanceEnemy3.transform.translate(0, 0, -delta * car1Speed);
			instanceEnemy3.transform.getTranslation(GameContants.ENEMY_3_POSITION);
		}
		
		// Car 4 is moved without any collision check, always at car1Speed.
		instanceEnemy4.transform.translate(0, 0, -delta * car1Speed);
		instanceEnemy4.transform.getTranslation(GameContants.ENEMY_4_POSITION);
		if (collider.checkEnemyCarsCollision(11)) {
			// A reported car 11 runs 14 above GAME_SPEED, so it pulls away from the player, with
			// outward drift at high speed.
			instanceEnemy11.transform.translate(
					instanceCar011XPosition(collider,
							GameContants.ENEMY_11_POSITION.x,
							GameContants.PLAYER_POSITION.z,
							GameContants.ENEMY_11_POSITION.z, 11) * delta, 0,
					-delta * (GameContants.GAME_SPEED + 14));
			instanceEnemy11.transform.getTranslation(GameContants.ENEMY_11_POSITION);

		} else {
			instanceEnemy11.transform.translate(instanceCar011XPosition(collider,
					GameContants.ENEMY_11_POSITION.x,
					GameContants.PLAYER_POSITION.z,
					GameContants.ENEMY_11_POSITION.z, 11) * delta, 0,
					-delta * car1Speed);
			instanceEnemy11.transform.getTranslation(GameContants.ENEMY_11_POSITION);
		}
		
	}

	public void movePlayerR(float delta, float accelerometerX,
			PerspectiveCamera camera) {

		// Refreshes the shared position from the transform so the lane limit tests the car's
		// current x.
		instancePlayer.transform.getTranslation(GameContants.PLAYER_POSITION);

		// Steers only while x is below 10, and one step can overshoot: x 9.8 with delta 0.016
		// moves 0.48, to 10.28, after which right input does nothing.
		if (GameContants.PLAYER_POSITION.x < 10) {

			instancePlayer.transform.translate(30f * delta, 0,
					0);

			isRightTilt = true;
			instancePlayer.transform.rotate(Vector3.Z, 3f);

			// The camera moves 10 units per second against the car's 30, so the car shifts across
			// the view while steering.
			camera.translate(10 * delta, 0, 0);

		}

		instancePlayer.transform.getTranslation(GameContants.PLAYER_POSITION);

	}

	public void movePlayerL(float delta, float accelerometerX,
			PerspectiveCamera camera) {

		instancePlayer.transform.getTranslation(GameContants.PLAYER_POSITION);
		// Same as movePlayerR with the limit at x -10 and the move, roll and camera direction
		// reversed.
		if (GameContants.PLAYER_POSITION.x > -10) {

			instancePlayer.transform.translate(-delta * 30f,
					0, 0);

			isLeftTilt = true;
			instancePlayer.transform.rotate(Vector3.Z, -3f);

			camera.translate(-10 * delta, 0, 0);
		}

		instancePlayer.transform.getTranslation(GameContants.PLAYER_POSITION);

	}

	/**
	 * Each call moves the car forward at GAME_SPEED per second, lowers the shared GAME_SPEED by 2
	 * and spins the car 30 degrees per second about Y. The drop is per call, not per second: from
	 * 60 the car stops after 30 calls, and an odd start ends at -1. Every other method that reads
	 * GAME_SPEED sees the lower value.
	 */
	public void animateGameOver(float delta) {
		new utils().getRandomNumber(0, 2);
		if(GameContants.GAME_SPEED>0){
		instancePlayer.transform.translate(0, 0, -delta * GameContants.GAME_SPEED);
		GameContants.GAME_SPEED-=2;
		
			instancePlayer.transform.rotate(Vector3.Y, 30 * delta);
		}

	}
	
	/**
	 * Same roll reset as translatePlayer, but the car moves a fixed 140 units per second whatever
	 * GAME_SPEED is, which is 2.24 units in a 0.016 s frame.
	 */
	public void turboPlayer(float delta) {
		if (isLeftTilt) {

			instancePlayer.transform.rotate(Vector3.Z, 3f);
			isLeftTilt = false;
		}
		if (isRightTilt) {

			instancePlayer.transform.rotate(Vector3.Z, -3f);
			isRightTilt = false;
		}
		instancePlayer.transform.translate(0,0, -140*delta);
		instancePlayer.transform.getTranslation(GameContants.PLAYER_POSITION);
	}

}
