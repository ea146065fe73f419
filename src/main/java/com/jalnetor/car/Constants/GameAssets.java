/*
 * Holds the asset paths a racing game loads: image, model and sound paths as static strings, plus
 * static string-to-path texture maps for two environment models, four enemy models and the player
 * model, with four copies (one per level) of each environment and player map. The static maps
 * start empty and are filled only when a GameAssets instance is built, because the constructor
 * runs the four private setup methods. The static getters then pick one of four maps by level
 * number. They read the shared maps, so they return empty maps if no instance has been created
 * first.
 */
package com.jalnetor.car.Constants;

import java.util.HashMap;

public class GameAssets {

	/**
	 * Menu and loading-screen image paths as relative strings; they are plain static fields and
	 * can be reassigned at run time.
	 */
	public static String MENU_SCREEN = "images/bg_menu.jpg";
	public static String PLAY_BUTTON = "images/play.jpg";
	public static String SCORE_BUTTON = "images/highscore.jpg";
	public static String RATE_BUTTON = "images/ratebtn.jpg"; 
	public static String LOADING_BACOGROUND = "images/loadingbackground.jpg";
	public static String LOADING_WHEEL = "images/loadingwheel_wheel.png";
	
	public static String ENV_01_OBJ = "models/env_01.obj";
	public static String ENV_02_OBJ = "models/env_02.obj";
	public static String PLAYER_OBJ = "models/car.obj";
	
	/**
	 * Each enemy model sits in its own enemy/carN folder, the same folder that holds that car's
	 * body texture in setupEnemiesTextures.
	 */
	public static String ENEMY_1_OBJ = "enemy/car1/car.obj"; 
	public static String ENEMY_2_OBJ = "enemy/car2/car.obj";
	public static String ENEMY_3_OBJ = "enemy/car3/car.obj";
	public static String ENEMY_4_OBJ = "enemy/car4/car.obj";

	
	public static String STREET_LIGHTS = "models/streetlights.obj";
	
	public static String CAR_CRASH_SOUND =  "sounds/crash.mp3"; 
	public static String CAR_ENGINE_SOUND =  "sounds/engine.mp3"; 
	public static String CAR_TURBO_SOUND =  "sounds/turbo.mp3"; 
	public static String SCORE_COUNT_SOUND =  "sounds/count.mp3"; 
	
	
	public static String BUTTON_LEFT = "images/btn_left.png"; 
	public static String BUTTON_RIGHT = "images/btn_right.png"; 
	
	
	/**
	 * Level images; levels 2 to 4 each have a separate _lock image, level 1 has none.
	 */
	public static String LEVEL_1 = "images/level_1.png"; 
	public static String LEVEL_2 = "images/level_2.png"; 
	public static String LEVEL_2_LOCK = "images/level_2_lock.png"; 
	public static String LEVEL_3 = "images/level_3.png"; 
	public static String LEVEL_3_LOCK = "images/level_3_lock.png"; 
	public static String LEVEL_4 = "images/level_4.png"; 
	public static String LEVEL_4_LOCK = "images/level_4_lock.png"; 

	
	
	/**
	 * Texture maps for the first environment model, one per level 1 to 4, filled by setupEnv_1 and
	 * chosen by getEnv_01_Textures.
	 */
	public static HashMap<String, String> ENV_011_TEXTURES = new HashMap<String, String>();
	public static HashMap<String, String> ENV_012_TEXTURES = new HashMap<String, String>();
	public static HashMap<String, String> ENV_013_TEXTURES = new HashMap<String, String>();
	public static HashMap<String, String> ENV_014_TEXTURES = new HashMap<String, String>();
	
	/**
	 * The same four-level set for the second environment model, filled by setupEnv_2 and chosen by
	 * getEnv_02_Textures.
	 */
	public static HashMap<String, String> ENV_021_TEXTURES = new HashMap<String, String>();
	public static HashMap<String, String> ENV_022_TEXTURES = new HashMap<String, String>();
	public static HashMap<String, String> ENV_023_TEXTURES = new HashMap<String, String>();
	public static HashMap<String, String> ENV_024_TEXTURES = new HashMap<String, String>();
	
	/**
	 * One texture map per enemy model, filled by setupEnemiesTextures; unlike the environment maps
	 * they do not vary by level and have no getter here.
	 */
	public static HashMap<String, String> ENEMY_01_TEXTURES = new HashMap<String, String>();
	public static HashMap<String, String> ENEMY_02_TEXTURES = new HashMap<String, String>();
	public static HashMap<String, String> ENEMY_03_TEXTURES = new HashMap<String, String>();
	public static HashMap<String, String> ENEMY_04_TEXTURES = new HashMap<String, String>();
	
	/**
	 * Player texture maps, one per level, filled by setupPlayer and chosen by getPlayerTextures.
	 */
	public static HashMap<String, String> PLAYER_TEXTURES_1 = new HashMap<String, String>();
	public static HashMap<String, String> PLAYER_TEXTURES_2 = new HashMap<String, String>();
	public static HashMap<String, String> PLAYER_TEXTURES_3 = new HashMap<String, String>();
	public static HashMap<String, String> PLAYER_TEXTURES_4 = new HashMap<String, String>();
	
	
	
	/**
	 * Fills the four enemy maps. Each car has one body key mapped to the body image in its own
	 * enemy/carN folder, and all its tyre keys share enemy/tyre.jpg: four tyre keys for cars 1, 2
	 * and 4, six for car 3. Because put replaces an existing entry, running this again leaves each
	 * map with the same entries.
	 */
	private void setupEnemiesTextures(){
		
		/*  ----------------------------------ENEMY1--------------------------------- */
		ENEMY_01_TEXTURES.put("01body003","enemy/car1/car.jpg"); 
		ENEMY_01_TEXTURES.put("Cylinder031","enemy/tyre.jpg");
		ENEMY_01_TEXTURES.put("Cylinder033","enemy/tyre.jpg");
		ENEMY_01_TEXTURES.put("Cylinder032","enemy/tyre.jpg");
		ENEMY_01_TEXTURES.put("Cylinder030","enemy/tyre.jpg");
		
		/*  ----------------------------------ENEMY2--------------------------------- */
		ENEMY_02_TEXTURES.put("03body001","enemy/car2/car.jpg"); 
		ENEMY_02_TEXTURES.put("Cylinder024","enemy/tyre.jpg");
		ENEMY_02_TEXTURES.put("Cylinder025","enemy/tyre.jpg");
		ENEMY_02_TEXTURES.put("Cylinder026","enemy/tyre.jpg");
		ENEMY_02_TEXTURES.put("Cylinder027","enemy/tyre.jpg");
		
		/*  ----------------------------------ENEMY3--------------------------------- */
		ENEMY_03_TEXTURES.put("Lateral","enemy/car3/car.jpg"); 
		ENEMY_03_TEXTURES.put("Cylinder001","enemy/tyre.jpg");
		ENEMY_03_TEXTURES.put("Cylinder002","enemy/tyre.jpg");
		ENEMY_03_TEXTURES.put("Cylinder003","enemy/tyre.jpg");
		ENEMY_03_TEXTURES.put("Cylinder004","enemy/tyre.jpg");
		ENEMY_03_TEXTURES.put("Cylinder005","enemy/tyre.jpg");
		ENEMY_03_TEXTURES.put("Cylinder006","enemy/tyre.jpg");
		
		// Only car 3 also has five wood-prefixed keys, all mapped to one trunk image, so its map
		// ends with twelve entries.
		ENEMY_03_TEXTURES.put("wood.001_Cylinder012","enemy/car3/trunk.jpg");
		ENEMY_03_TEXTURES.put("wood.002_Cylinder011","enemy/car3/trunk.jpg");
		ENEMY_03_TEXTURES.put("wood.003_Cylinder010","enemy/car3/trunk.jpg");
		ENEMY_03_TEXTURES.put("wood.004_Cylinder009","enemy/car3/trunk.jpg");
		ENEMY_03_TEXTURES.put("wood_Cylinder014","enemy/car3/trunk.jpg");
		
		/*  ----------------------------------ENEMY4--------------------------------- */
		ENEMY_04_TEXTURES.put("Gaz14_08","enemy/car4/car.jpg"); 
		ENEMY_04_TEXTURES.put("Cylinder018","enemy/tyre.jpg");
		ENEMY_04_TEXTURES.put("Cylinder019","enemy/tyre.jpg");
		ENEMY_04_TEXTURES.put("Cylinder020","enemy/tyre.jpg");
		ENEMY_04_TEXTURES.put("Cylinder021","enemy/tyre.jpg");
		

		
	}
	
	
	/**
	 * Puts a single key, train, into each player map; level N gets levels/N/car.jpg, so level 3
	 * gets levels/3/car.jpg.
	 */
	private void setupPlayer(){
		
		/*  ----------------------------------ENV1--------------------------------- */
				PLAYER_TEXTURES_1.put("train","levels/1/car.jpg"); 
		/*  ----------------------------------ENV2--------------------------------- */
				PLAYER_TEXTURES_2.put("train","levels/2/car.jpg"); 
		/*  ----------------------------------ENV3--------------------------------- */
				PLAYER_TEXTURES_3.put("train","levels/3/car.jpg"); 
		/*  ----------------------------------ENV4--------------------------------- */
				PLAYER_TEXTURES_4.put("train","levels/4/car.jpg"); 
				
	}
	
	
	/**
	 * Fills the four first-environment maps with the same eleven keys, Object002 to Object012. In
	 * map N the three garden/lights keys, the ground key and the road key point into levels/N/,
	 * while the six building and tower keys point to the same textures/ files in all four maps;
	 * for example Object003 is levels/2/road.jpg in ENV_012_TEXTURES and levels/4/road.jpg in
	 * ENV_014_TEXTURES.
	 */
	private void setupEnv_1(){
		
	
		/*  ----------------------------------ENV1--------------------------------- */
		ENV_011_TEXTURES.put("Object012","levels/1/garden_n_lights_Cm.jpg"); 
		ENV_011_TEXTURES.put("Object011","levels/1/garden_n_lights_Cm.jpg");
		ENV_011_TEXTURES.put("Object002","levels/1/garden_n_lights_Cm.jpg");
		ENV_011_TEXTURES.put("Object010","levels/1/ground_CM.jpg");
		ENV_011_TEXTURES.put("Object003","levels/1/road.jpg");
		ENV_011_TEXTURES.put("Object004","textures/Building_013_Cm.jpg");
		ENV_011_TEXTURES.put("Object005","textures/Building_6_CM.jpg");
		ENV_011_TEXTURES.put("Object006","textures/Building_4_cM.jpg");
		ENV_011_TEXTURES.put("Object007","textures/Building_3_CM.jpg");
		ENV_011_TEXTURES.put("Object008","textures/Building_010_cm.jpg");
		ENV_011_TEXTURES.put("Object009","textures/tower_4_Cm.jpg");
		
		/*  ----------------------------------ENV2--------------------------------- */
		ENV_012_TEXTURES.put("Object012","levels/2/garden_n_lights_Cm.jpg"); 
		ENV_012_TEXTURES.put("Object011","levels/2/garden_n_lights_Cm.jpg");
		ENV_012_TEXTURES.put("Object002","levels/2/garden_n_lights_Cm.jpg");
		ENV_012_TEXTURES.put("Object010","levels/2/ground_CM.jpg");
		ENV_012_TEXTURES.put("Object003","levels/2/road.jpg");
		ENV_012_TEXTURES.put("Object004","textures/Building_013_Cm.jpg");
		ENV_012_TEXTURES.put("Object005","textures/Building_6_CM.jpg");
		ENV_012_TEXTURES.put("Object006","textures/Building_4_cM.jpg");
		ENV_012_TEXTURES.put("Object007","textures/Building_3_CM.jpg");
		ENV_012_TEXTURES.put("Object008","textures/Building_010_cm.jpg");
		ENV_012_TEXTURES.put("Object009","textures/tower_4_Cm.jpg");
		
		/*  ----------------------------------ENV3--------------------------------- */
		ENV_013_TEXTURES.put("Object012","levels/3/garden_n_lights_Cm.jpg"); 
		ENV_013_TEXTURES.put("Object011","levels/3/garden_n_lights_Cm.jpg");
		ENV_013_TEXTURES.put("Object002","levels/3/garden_n_lights_Cm.jpg");
		ENV_013_TEXTURES.put("Object010","levels/3/ground_CM.jpg");
		ENV_013_TEXTURES.put("Object003","levels/3/road.jpg");
		ENV_013_TEXTURES.put("Object004","textures/Building_013_Cm.jpg");
		ENV_013_TEXTURES.put("Object005","textures/Building_6_CM.jpg");
		ENV_013_TEXTURES.put("Object006","textures/Building_4_cM.jpg");
		ENV_013_TEXTURES.put("Object007","textures/Building_3_CM.jpg");
		ENV_013_TEXTURES.put("Object008","textures/Building_010_cm.jpg");
		ENV_013_TEXTURES.put("Object009","textures/tower_4_Cm.jpg");
		
		/*  ----------------------------------ENV4--------------------------------- */
		ENV_014_TEXTURES.put("Object012","levels/4/garden_n_lights_Cm.jpg"); 
		ENV_014_TEXTURES.put("Object011","levels/4/garden_n_lights_Cm.jpg");
		ENV_014_TEXTURES.put("Object002","levels/4/garden_n_lights_Cm.jpg");
		ENV_014_TEXTURES.put("Object010","levels/4/ground_CM.jpg");
		ENV_014_TEXTURES.put("Object003","levels/4/road.jpg");
		ENV_014_TEXTURES.put("Object004","textures/Building_013_Cm.jpg");
		ENV_014_TEXTURES.put("Object005","textures/Building_6_CM.jpg");
		ENV_014_TEXTURES.put("Object006","textures/Building_4_cM.jpg");
		ENV_014_TEXTURES.put("Object007","textures/Building_3_CM.jpg");
		ENV_014_TEXTURES.put("Object008","textures/Building_010_cm.jpg");
		ENV_014_TEXTURES.put("Object009","textures/tower_4_Cm.jpg");
	
	
	}
	
	/**
	 * Fills the second-environment maps in the same way, but with eleven keys numbered Object011
	 * to Object021. The same key can mean different things in the two sets: Object011 maps to
	 * road.jpg here but to garden_n_lights_Cm.jpg in the first-environment maps, so the two sets
	 * cannot be swapped.
	 */
	private void setupEnv_2(){
		
		
		/*  ----------------------------------ENV1--------------------------------- */
		ENV_021_TEXTURES.put("Object021","levels/1/garden_n_lights_Cm.jpg"); 
		ENV_021_TEXTURES.put("Object020","levels/1/garden_n_lights_Cm.jpg");
		ENV_021_TEXTURES.put("Object012","levels/1/garden_n_lights_Cm.jpg");
		ENV_021_TEXTURES.put("Object011","levels/1/road.jpg");
		ENV_021_TEXTURES.put("Object013","textures/Building_013_Cm.jpg");
		ENV_021_TEXTURES.put("Object014","textures/tower_4_Cm.jpg");
		ENV_021_TEXTURES.put("Object015","textures/Building_6_CM.jpg");
		ENV_021_TEXTURES.put("Object016","textures/Building_3_CM.jpg");
		ENV_021_TEXTURES.put("Object017","textures/Building_010_cm.jpg");
		// Object018 shares the tower texture with Object014; this set has two tower keys and no
		// Building_4 key, unlike the first-environment maps.
		ENV_021_TEXTURES.put("Object018","textures/tower_4_Cm.jpg");
		ENV_021_TEXTURES.put("Object019","levels/1/ground_CM.jpg");
		
		/*  ----------------------------------ENV2--------------------------------- */
		ENV_022_TEXTURES.put("Object021","levels/2/garden_n_lights_Cm.jpg"); 
		ENV_022_TEXTURES.put("Object020","levels/2/garden_n_lights_Cm.jpg");
		ENV_022_TEXTURES.put("Object012","levels/2/garden_n_lights_Cm.jpg");
		ENV_022_TEXTURES.put("Object011","levels/2/road.jpg");
		ENV_022_TEXTURES.put("Object013","textures/Building_013_Cm.jpg");
		ENV_022_TEXTURES.put("Object014","textures/tower_4_Cm.jpg");
		ENV_022_TEXTURES.put("Object015","textures/Building_6_CM.jpg");
		ENV_022_TEXTURES.put("Object016","textures/Building_3_CM.jpg");
		ENV_022_TEXTURES.put("Object017","textures/Building_010_cm.jpg");
		ENV_022_TEXTURES.put("Object018","textures/tower_4_Cm.jpg");
		ENV_022_TEXTURES.put("Object019","levels/2/ground_CM.jpg");
		
		/*  ----------------------------------ENV3--------------------------------- */
		ENV_023_TEXTURES.put("Object021","levels/3/garden_n_lights_Cm.jpg"); 
		ENV_023_TEXTURES.put("Object020","levels/3/garden_n_lights_Cm.jpg");
		ENV_023_TEXTURES.put("Object012","levels/3/garden_n_lights_Cm.jpg");
		ENV_023_TEXTURES.put("Object011","levels/3/road.jpg");
		ENV_023_TEXTURES.put("Object013","textures/Building_013_Cm.jpg");
		ENV_023_TEXTURES.put("Object014","textures/tower_4_Cm.jpg");
		ENV_023_TEXTURES.put("Object015","textures/Building_6_CM.jpg");
		ENV_023_TEXTURES.put("Object016","textures/Building_3_CM.jpg");
		ENV_023_TEXTURES.put("Object017","textures/Building_010_cm.jpg");
		ENV_023_TEXTURES.put("Object018","textures/tower_4_Cm.jpg");
		ENV_023_TEXTURES.put("Object019","levels/3/ground_CM.jpg");
		
		/*  ----------------------------------ENV4--------------------------------- */
		ENV_024_TEXTURES.put("Object021","levels/4/garden_n_lights_Cm.jpg"); 
		ENV_024_TEXTURES.put("Object020","levels/4/garden_n_lights_Cm.jpg");
		ENV_024_TEXTURES.put("Object012","levels/4/garden_n_lights_Cm.jpg");
		ENV_024_TEXTURES.put("Object011","levels/4/road.jpg");
		ENV_024_TEXTURES.put("Object013","textures/Building_013_Cm.jpg");
		ENV_024_TEXTURES.put("Object014","textures/tower_4_Cm.jpg");
		ENV_024_TEXTURES.put("Object015","textures/Building_6_CM.jpg");
		ENV_024_TEXTURES.put("Object016","textures/Building_3_CM.jpg");
		ENV_024_TEXTURES.put("Object017","textures/Building_010_cm.jpg");
		ENV_024_TEXTURES.put("Object018","textures/tower_4_Cm.jpg");
		ENV_024_TEXTURES.put("Object019","levels/4/ground_CM.jpg");
	
	
	
	}
	
	
	
	/**
	 * Construction is what fills the shared static maps. The four setup calls write to separate
	 * maps, so their order does not change the result, and building a second instance rewrites the
	 * same entries rather than adding any.
	 */
	public GameAssets (){
		
		setupEnemiesTextures();
		setupEnv_2();
		setupEnv_1();
		setupPlayer();
		
	}
	
	/**
	 * Returns the first-environment map for a level. Values 1, 2 and 3 pick their own map, and
	 * every other value, including 0, 5 or a negative number, falls through to the level 4 map.
	 * The caller gets the shared static map itself, so any change it makes is seen by every later
	 * lookup.
	 */
	public static HashMap<String, String> getEnv_01_Textures(int number){
		
		return number == 1 ? ENV_011_TEXTURES :	number== 2 ? ENV_012_TEXTURES : number== 3 ? ENV_013_TEXTURES :ENV_014_TEXTURES ; 
		
	}
	
	/**
	 * Same selection as getEnv_01_Textures over the second-environment maps; for example 7 returns
	 * ENV_024_TEXTURES.
	 */
	public static HashMap<String, String> getEnv_02_Textures(int number){
		
		return number == 1 ? ENV_021_TEXTURES :	number== 2 ? ENV_022_TEXTURES : number== 3 ? ENV_023_TEXTURES :ENV_024_TEXTURES ; 
		
	}
	
	/**
	 * Same selection over the player maps, so any value outside 1 to 3 yields PLAYER_TEXTURES_4,
	 * whose only key, train, points to levels/4/car.jpg.
	 */
	public static HashMap<String, String> getPlayerTextures(int number){
		
		return number == 1 ? PLAYER_TEXTURES_1 :	number== 2 ? PLAYER_TEXTURES_2 : number== 3 ? PLAYER_TEXTURES_3 :PLAYER_TEXTURES_4 ; 
		
	}
	
}
