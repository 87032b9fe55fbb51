/*
 * Adds nothing to ItemTouchFilter; the item number stays 1-based, as it is there.
 */
package com.obrenix;

/**
 * Press highlight of the settings slot of the quick-start bar, the same as the other slots.
 */
class SettingsItemTouchListener extends ItemTouchFilter
{
    SettingsItemTouchListener( NavigationActivity screen, int item )
    {
        super(screen, item);
    }
}
