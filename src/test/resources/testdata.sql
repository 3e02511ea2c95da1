DELETE FROM users;
DELETE FROM friendships;
DELETE FROM rooms;
DELETE FROM user_favourites;
DELETE FROM public_rooms;
DELETE FROM catalog_pages;
DELETE FROM furniture;
DELETE FROM users_furni;
DELETE FROM bobba_filter;
INSERT INTO users (id, username, ssoTicket, coins, othercoins, diamonds, prinolor_club, `rank`, homeroom, gender, mission) VALUES
	(1, 'alice', 'sso-alice', 250, 30, 4, '1', 7, 6, 'F', 'hello'),
	(2, 'bob', 'sso-bob', 0, 0, 0, '0', 1, 0, 'M', ''),
	(3, 'carol', 'sso-carol', 0, 0, 0, '0', 1, 0, 'F', 'singing'),
	(4, 'dave', 'sso-dave', 0, 0, 0, '0', 1, 0, 'M', 'coding'),
	(5, 'erin', 'sso-erin', 100, 10, 5, '0', 1, 0, 'F', ''),
	(6, 'frank', 'sso-frank', 20, 10, 0, '0', 1, 0, 'M', ''),
	(7, 'gina', 'sso-gina', 0, 0, 0, '0', 1, 0, 'F', ''),
	(8, 'hank', 'sso-hank', 0, 0, 0, '0', 1, 0, 'M', ''),
	(9, 'ivy', 'sso-ivy', 0, 0, 0, '0', 1, 0, 'F', ''),
	(10, 'jack', 'sso-jack', 0, 0, 0, '0', 1, 0, 'M', ''),
	(11, 'kate', 'sso-kate', 0, 0, 0, '0', 1, 0, 'F', ''),
	(12, 'olga', NULL, 0, 0, 0, '0', 1, 0, 'F', ''),
	(13, 'carolyn', NULL, 0, 0, 0, '0', 1, 0, 'F', ''),
	(14, 'lena', 'sso-lena', 0, 0, 0, '0', 1, 0, 'F', '');
INSERT INTO friendships (user_id, friend_id) VALUES (1, 2), (2, 1), (3, 4), (4, 3), (8, 9), (9, 8);
INSERT INTO rooms (roomid, roommodel, ownerid, owner, name, description, score, wallpaper, floor, tags) VALUES
	(1, 'model_a', 7, 'gina', 'Gina lounge', 'A sunny place', 10, '160', '140', 'sun,sea'),
	(2, 'model_a', 7, 'gina', 'Gina garden', 'Flowers', 50, '0', '0', ''),
	(3, 'model_a', 12, 'olga', 'Olga hall', '', 5, '160', '140', ''),
	(4, 'model_a', 12, 'olga', 'Olga attic', '', 0, '160', '140', ''),
	(5, 'model_a', 12, 'olga', 'Olga cafe', '', 0, '0', '0', ''),
	(6, 'model_a', 12, 'olga', 'Welcome lobby', '', 30, '0', '0', ''),
	(7, 'model_a', 12, 'olga', 'Olga cellar', '', 20, '0', '0', ''),
	(8, 'model_a', 12, 'olga', 'Olga porch', '', 0, '0', '0', ''),
	(9, 'model_a', 12, 'olga', 'Olga studio', '', 0, '0', '0', ''),
	(10, 'model_a', 12, 'olga', 'Olga stage', '', 0, '0', '0', ''),
	(11, 'model_b', 12, 'olga', 'Olga shed', '', 0, '0', '0', '');
REPLACE INTO room_models (id, heightmap, public_items, door_x, door_y, door_z, door_dir, divisor) VALUES
	('model_b', 'xxx\r\nx00\r\n', '', 1, 1, 0, 2, 6);
INSERT INTO public_rooms (linked_room_id, room_type, room_name, image_link, description) VALUES
	(6, 1, 'Lobby', 'lobby.png', 'The way in');
INSERT INTO catalog_pages (id, parent_id, min_rank, icon_id, page_layout, page_name, page_headline, page_teaser, page_text1, page_text2, page_text_details) VALUES
	(1, -1, 1, 10, 'frontpage4', 'Front page', 'front.png', 'teaser.png', 'Welcome', 'Look around', ''),
	(2, -1, 1, 20, 'default_3x3', 'Furniture', 'furni.png', '', 'Chairs', 'and more', 'Click one'),
	(3, 2, 1, 21, 'default_3x3', 'Chairs', 'chairs.png', '', 'Sit down', '', 'Pick one'),
	(4, -1, 7, 30, 'default_3x3', 'Staff', '', '', '', '', '');
INSERT INTO furniture (furnid, catid, swfname, spriteid, coins, duckets, diamonds, islimited, limitedcount) VALUES
	(101, 3, 'chair_plain', 1001, 10, 0, 0, 0, 0),
	(102, 3, 'sofa_rare', 1002, 5, 0, 0, 1, 1),
	(103, 3, 'lamp_gem', 1003, 0, 4, 2, 0, 0),
	(104, 3, 'throne', 1004, 1000, 0, 0, 0, 0),
	(105, 3, 'duck_statue', 1005, 0, 20, 0, 0, 0);
INSERT INTO bobba_filter (word) VALUES ('darn');
