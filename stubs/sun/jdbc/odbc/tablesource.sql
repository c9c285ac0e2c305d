CREATE TABLE booktable (title VARCHAR(40), author VARCHAR(20), price INTEGER);
