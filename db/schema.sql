-- Tables of the Nexus server. db/setup.sh loads this file into an empty database.

CREATE TABLE users (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	username VARCHAR(50) NOT NULL UNIQUE,
	realname VARCHAR(100) NOT NULL DEFAULT '',
	email VARCHAR(100) NOT NULL DEFAULT '',
	ssoTicket VARCHAR(100) NULL UNIQUE,
	look VARCHAR(255) NOT NULL DEFAULT 'hd-180-1.ch-210-66.lg-270-82.sh-290-91',
	gender VARCHAR(1) NOT NULL DEFAULT 'M',
	mission VARCHAR(100) NOT NULL DEFAULT '',
	homeroom INT NOT NULL DEFAULT 0,
	coins INT NOT NULL DEFAULT 0,
	othercoins INT NOT NULL DEFAULT 0,
	diamonds INT NOT NULL DEFAULT 0,
	score INT NOT NULL DEFAULT 0,
	prinolor_club ENUM('0','1') NOT NULL DEFAULT '0',
	prinolor_club_init VARCHAR(32) NOT NULL DEFAULT '',
	prinolor_club_expire VARCHAR(32) NOT NULL DEFAULT '',
	respects INT NOT NULL DEFAULT 0,
	max_users_respects INT NOT NULL DEFAULT 3,
	max_pets_respects INT NOT NULL DEFAULT 3,
	`rank` INT NOT NULL DEFAULT 1,
	ban ENUM('0','1') NOT NULL DEFAULT '0',
	ban_time INT NOT NULL DEFAULT 0,
	ban_count INT NOT NULL DEFAULT 0,
	kuick ENUM('0','1') NOT NULL DEFAULT '0',
	registred_time VARCHAR(32) NOT NULL DEFAULT '',
	last_login VARCHAR(32) NOT NULL DEFAULT ''
);

CREATE TABLE friendships (
	user_id INT NOT NULL,
	friend_id INT NOT NULL,
	rank_id INT NOT NULL DEFAULT 0,
	PRIMARY KEY (user_id, friend_id)
);

CREATE TABLE room_models (
	id VARCHAR(50) NOT NULL PRIMARY KEY,
	heightmap TEXT NOT NULL,
	public_items TEXT NOT NULL,
	door_x INT NOT NULL,
	door_y INT NOT NULL,
	door_z INT NOT NULL DEFAULT 0,
	door_dir INT NOT NULL DEFAULT 2,
	club_only INT NOT NULL DEFAULT 0,
	divisor INT NOT NULL DEFAULT 0
);

CREATE TABLE rooms (
	roomid INT NOT NULL PRIMARY KEY,
	roommodel VARCHAR(50) NOT NULL,
	ownerid INT NOT NULL,
	owner VARCHAR(50) NOT NULL,
	name VARCHAR(100) NOT NULL,
	description VARCHAR(255) NOT NULL DEFAULT '',
	state INT NOT NULL DEFAULT 0,
	usersmax INT NOT NULL DEFAULT 25,
	usersnow INT NOT NULL DEFAULT 0,
	score INT NOT NULL DEFAULT 0,
	category INT NOT NULL DEFAULT 0,
	tags VARCHAR(255) NOT NULL DEFAULT '',
	allowpets INT NOT NULL DEFAULT 0,
	alloweatpets INT NOT NULL DEFAULT 0,
	promotedname VARCHAR(100) NOT NULL DEFAULT '',
	promoteddesc VARCHAR(255) NOT NULL DEFAULT '',
	wallpaper VARCHAR(20) NOT NULL DEFAULT '0',
	floor VARCHAR(20) NOT NULL DEFAULT '0',
	landscape VARCHAR(20) NOT NULL DEFAULT '0.0'
);

CREATE TABLE user_favourites (
	user_id INT NOT NULL,
	room_id INT NOT NULL,
	PRIMARY KEY (user_id, room_id)
);

CREATE TABLE public_rooms (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	linked_room_id INT NOT NULL,
	room_type INT NOT NULL DEFAULT 0,
	room_name VARCHAR(100) NOT NULL,
	image_link VARCHAR(255) NOT NULL DEFAULT '',
	description VARCHAR(255) NOT NULL DEFAULT ''
);

CREATE TABLE catalog_pages (
	id INT NOT NULL PRIMARY KEY,
	parent_id INT NOT NULL DEFAULT -1,
	min_rank INT NOT NULL DEFAULT 1,
	icon_id INT NOT NULL DEFAULT 0,
	page_layout VARCHAR(50) NOT NULL DEFAULT 'default_3x3',
	page_name VARCHAR(100) NOT NULL,
	page_headline VARCHAR(255) NOT NULL DEFAULT '',
	page_teaser VARCHAR(255) NOT NULL DEFAULT '',
	page_text1 TEXT NOT NULL,
	page_text2 TEXT NOT NULL,
	page_text_details TEXT NOT NULL
);

CREATE TABLE furniture (
	furnid INT NOT NULL PRIMARY KEY,
	catid INT NOT NULL,
	swfname VARCHAR(100) NOT NULL,
	type VARCHAR(1) NOT NULL DEFAULT 's',
	spriteid INT NOT NULL DEFAULT 0,
	coins INT NOT NULL DEFAULT 0,
	duckets INT NOT NULL DEFAULT 0,
	diamonds INT NOT NULL DEFAULT 0,
	count INT NOT NULL DEFAULT 1,
	islimited INT NOT NULL DEFAULT 0,
	limitedcount INT NOT NULL DEFAULT 0,
	extradata VARCHAR(255) NOT NULL DEFAULT '',
	cantrade INT NOT NULL DEFAULT 1,
	canrecycle INT NOT NULL DEFAULT 1,
	canstack INT NOT NULL DEFAULT 1,
	cansell INT NOT NULL DEFAULT 1
);

CREATE TABLE users_furni (
	id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
	user_id INT NOT NULL,
	furni_id INT NOT NULL,
	extradata VARCHAR(255) NOT NULL DEFAULT '',
	KEY (user_id)
);

CREATE TABLE bobba_filter (
	word VARCHAR(100) NOT NULL PRIMARY KEY
);

-- Heightmap rows are joined by CR LF; x is no tile, 0 to 2 the heights.
INSERT INTO room_models (id, heightmap, public_items, door_x, door_y, door_z, door_dir, divisor) VALUES
	('model_a', 'xxxxxx\r\nx00000\r\nxx0000\r\nx00000\r\nx00112', '', 1, 1, 0, 2, 6);
