/*
 * Counts sessions in the "Review" preferences file and calls OnReview once the count reaches
 * maxSession-1. With maxSession 3, calls move session from 0 to 1 and then to 2; the next call
 * fires the callback and stores onetime false, and calls after that do nothing.
 */
package com.selsavik.elvora.tools;

import android.content.Context;
import android.util.Log;

public class ReviewSession {
    private final String main = "Review";
    private final String tag = "session";
    private OnReview onReview;
    private int session = 0;
    private int maxSession;
    private Context context;
    private boolean oneTime = true;
    private ShareDB shareDB;
    private static final String TAG = "Assam History";

    public ReviewSession(Context context, int maxSession, ReviewSession.OnReview onReview){
        this.context = context;
        this.maxSession =maxSession;
        this.onReview=onReview;
        shareDB = new ShareDB(context,main);
        session = shareDB.getInt(tag,0);
        oneTime = shareDB.getBoolean("onetime",true);
    }

    /**
     * Clears both the fields and the stored keys, so a new instance also starts from the defaults.
     */
    public void reset() {
        session = 0;
        oneTime= true;
        shareDB.removeTag(tag);
        shareDB.removeTag("onetime");
    }

    public void takeSession() {
        // With maxSession 0 or less, neither branch matches, so nothing ever happens.
        if (session < maxSession-1) {
            shareDB.putBoolean("onetime",true);
            session ++;
            shareDB.putInt(tag, session);
            Log.i(TAG,"Take Session - " + " " +session);
        }else if (session==maxSession-1){
            // If the callback is null, oneTime stays true and the review can still fire later.
            if (onReview!=null&&oneTime) {
                Log.i(TAG,"Take Session - " + " " +maxSession);
                onReview.onReview();
                shareDB.putBoolean("onetime",false);
                oneTime =false;
            }
        }
    }

    public interface OnReview {
        void onReview();
    }

}
