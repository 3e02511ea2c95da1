#!/bin/sh
# Gets MariaDB ready on this machine for the server, or for the tests with their settings file:
#   db/setup.sh [settings file]   (settings.properties by default)
# Installs Debian's mariadb-server when it is missing, starts it when nothing answers, creates
# the database and its user from the settings and loads db/schema.sql when its tables are missing.
set -e
cd "$(dirname "$0")/.."
settings=${1:-settings.properties}
key() { sed -n "s/^$1=//p" "$settings" | tr -d '\r'; }
name=$(key Database_name); user=$(key Database_user); password=$(key Database_password)

if ! command -v mariadbd >/dev/null 2>&1; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
if ! mariadb-admin ping >/dev/null 2>&1; then
	/etc/init.d/mariadb start
fi

mariadb -e "CREATE DATABASE IF NOT EXISTS \`$name\`;
	CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
	GRANT ALL ON \`$name\`.* TO '$user'@'localhost';"
if [ -z "$(mariadb -N -e 'SHOW TABLES' "$name")" ]; then
	mariadb "$name" < db/schema.sql
fi
echo "MariaDB is ready: database $name"
