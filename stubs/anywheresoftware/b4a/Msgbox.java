// Stand-in for the app runtime's Msgbox: our own replacement, written from its callers.
// Modal boxes: the caller waits in a loop over the main looper's messages until the box is closed.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> showing = new ArrayList<Dialog>();

	/** Closes the modal boxes still open, as when the activity pauses. */
	public static void dismiss(boolean onPause) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(showing))
			d.dismiss();
	}

	/** Shows the dialog and returns once it is dismissed. */
	public static void showModal(Dialog dialog) {
		showing.add(dialog);
		dialog.setOnDismissListener(d -> {
			showing.remove(dialog);
			postLoopEnd();
		});
		dialog.show();
		runLoop();
	}

	/** Runs the messages that are already due on the main looper, then returns. */
	public static void processPending() {
		postLoopEnd();
		runLoop();
	}

	private static final class LoopEnd extends RuntimeException {
	}

	private static void postLoopEnd() {
		BA.handler.post(() -> {
			throw new LoopEnd();
		});
	}

	private static void runLoop() {
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (true) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					return;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (LoopEnd e) {
			// the box was closed, or the pending messages ran
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
