/*
 * Module contract for a platform link with a code and a name, start and stop calls, readiness and
 * activity checks, and an opaque handle.
 */
package northern.captain.seabattle.platform;

import northern.captain.update.Module;

public interface PlatformBridge extends Module {

	public int getCode();
	
	public void setName(String name);
	
	public void start();
	public void stop();
	public boolean isReady();
	
	public Object getHandle();
	
	public boolean isActive();
}
