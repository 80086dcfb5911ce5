/*
 * Empty abstract base shared by the standard timer and timer groups.
 */
package unnamed;

public abstract class AbstractTimer implements Timer {}
