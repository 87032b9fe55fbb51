/*
 * Abstract, empty base for PermissionListener; subclasses still supply both callbacks.
 */
package com.github.telranix.permission;

public abstract class PermissionListenerAdapter
        implements PermissionListener {

}
