-- Schema of assets/Masterapp.sqlite, the database that DatabaseHelper copies on the first start.
-- The build turns this file into target/assets/Masterapp.sqlite (sqlite3).
CREATE TABLE android_metadata (locale TEXT DEFAULT 'de_DE');
INSERT INTO android_metadata VALUES ('de_DE');
