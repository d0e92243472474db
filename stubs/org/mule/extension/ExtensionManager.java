package org.mule.extension;

/**
 * Stand-in for Mule's extension manager, which is not served: mule-core 3.9.0 only needs the type.
 */
public interface ExtensionManager {
}
