/*
 * Runnable that calls start() on the target's host when run, so the start can be posted for later.
 */
package com.melbetor.lockstyle;

class DeferredStarter implements Runnable {
	final TaskOwner target;

	DeferredStarter(TaskOwner target) {
		this.target = target;
	}

	public void run() {
		this.target.host.start();
	}
}
