package com.torrelia.im.db;

/**
 * The older app's DBFlow database, named by its tables ({@code @Table(database = AppDatabase.class)}).
 */
public final class AppDatabase {
}
