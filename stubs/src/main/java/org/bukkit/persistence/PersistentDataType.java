// Stand-in for the Bukkit API.
package org.bukkit.persistence;

public enum PersistentDataType {
    BYTE
}
