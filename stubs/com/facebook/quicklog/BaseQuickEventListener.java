// Stand-in for the performance logger's base listener, which is outside code not had here.
package com.facebook.quicklog;

public abstract class BaseQuickEventListener implements QuickEventListener {}
