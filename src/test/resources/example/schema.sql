DROP TABLE IF EXISTS example_user;
CREATE TABLE example_user (
	id INT PRIMARY KEY,
	name VARCHAR(50) NOT NULL,
	age INT
);
