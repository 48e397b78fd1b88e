/*
 * Holds one lock view, set once in the constructor and never changed.
 */
package com.melbetor.lockstyle;

/**
 * Gives DeferredStarter the lock view whose sweep it starts.
 */
class TaskOwner {
	final IPhoneLockView host;

	TaskOwner(IPhoneLockView paramIPhoneLockView) {
		this.host = paramIPhoneLockView;
	}
}
