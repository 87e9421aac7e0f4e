package pl.elletec.event;

/**
 * Base of every event delivered through EventManager.
 */
public abstract class Event {
}
