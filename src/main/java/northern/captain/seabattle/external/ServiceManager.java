/*
 * One shared holder for the ResultHandler that activity results are offered to. getResultHandler
 * returns the current handler, and setResultHandler replaces it.
 */
package northern.captain.seabattle.external;

import android.content.Intent;

/** The outside services; the results of the activities they start come to its result handler first. */
public class ServiceManager {
	private static final ServiceManager instance = new ServiceManager();

	/** No outside service of this build starts an activity, so none takes a result until one is set. */
	private ResultHandler resultHandler = (requestCode, resultCode, data) -> false;

	public static ServiceManager getInstance() {
		return instance;
	}

	public ResultHandler getResultHandler() {
		return resultHandler;
	}

	/**
	 * Replaces the previous handler rather than adding to it. A null is stored as given, so
	 * getResultHandler then returns null.
	 */
	public void setResultHandler(ResultHandler resultHandler) {
		this.resultHandler = resultHandler;
	}

	public interface ResultHandler {
		/** True when the result was taken. */
		boolean handleActivityResult(int requestCode, int resultCode, Intent data);
	}
}
