// Stand-in for the app runtime's AnimationWrapper: our own replacement, written from its callers.
// A translate animation that raises <event>_animationend when it ends.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
	private Animation animation;
	private BA ba;
	private String eventName;

	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		animation = new TranslateAnimation(fromDX, toDX, fromDY, toDY);
	}

	public void setDuration(long duration) {
		animation.setDuration(duration);
	}

	public void Start(View view) {
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation a) {
			}

			public void onAnimationRepeat(Animation a) {
			}

			public void onAnimationEnd(Animation a) {
				ba.raiseEvent(AnimationWrapper.this, eventName + "_animationend");
			}
		});
		view.startAnimation(animation);
	}
}
