/*
 * Task queued by notifyError with a code and an optional message. When run, it reads the owner's
 * current listener and does nothing if that is null; with no message, it builds a Message from 39
 * and the code.
 */
package northern.captain.seabattle.store;

import northern.captain.seabattle.field.core.Message;

final class ResultCallback implements Runnable {
    final BaseOrders owner;
    final int code;
    final Message error;

    ResultCallback(BaseOrders owner, int code, Message error) {
        super();
        this.owner = owner;
        this.code = code;
        this.error = error;
    }

    @Override
    public final void run() {
        if(this.owner.listener != null) {
            OrderListener listener = this.owner.listener;
            int code = this.code;
            if(this.error == null) {
                new Message(39, Integer.valueOf(this.code));
            }
            else {
                Message error = this.error;
            }
        }
    }
}
