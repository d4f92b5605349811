// Stand-in for the Bukkit API's Event: what the plug-in manager passes to listeners.
package org.bukkit.event;

public abstract class Event {
}
