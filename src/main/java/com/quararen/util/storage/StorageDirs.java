package com.quararen.util.storage;

/**
 * A second name for StoragePaths that inherits its members and adds none.
 */
public class StorageDirs extends StoragePaths {
}
