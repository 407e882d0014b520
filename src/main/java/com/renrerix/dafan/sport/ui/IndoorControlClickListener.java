/*
 * Drives the indoor sport control button through a three-step cycle of start, end and confirm.
 * Each click posts the matching message to the activity's handler, which swaps the layouts. It
 * then moves the activity's shared state counter on and restyles the button's text and background.
 */
package com.renrerix.dafan.sport.ui;

import android.view.View;

import com.renrerix.dafan.R;

class IndoorControlClickListener implements View.OnClickListener {
    final IndoorSportItemActivity activity;

    IndoorControlClickListener(IndoorSportItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the control view is handled, and clicks from any other id do nothing.
        switch (v.getId()) {
            case R.id.indoor_control_view:

                switch (activity.indoorSportState) {
                    case IndoorSportItemActivity.INDOOR_SPORT_STATE_STATE:
                        activity.handler.sendEmptyMessage(IndoorSportItemActivity.MSG_SATRT_SPORT);
                        // Incrementing reaches the next case only if the state constants are
                        // consecutive, and the same holds at the end step.
                        activity.indoorSportState++;
                        activity.mStartSportButton.setText(R.string.end);
                        activity.mStartSportButton.setBackgroundResource(R.drawable
                                .shape_circle_half_yellow_button);
                        break;
                    case IndoorSportItemActivity.INDOOR_SPORT_END_STATE:
                        activity.handler.sendEmptyMessage(IndoorSportItemActivity.MSG_END_SPORT);
                        activity.indoorSportState++;
                        activity.mStartSportButton.setText(R.string.ensure);
                        activity.mStartSportButton.setBackgroundResource(R.drawable
                                .shape_circle_half_green_button);
                        break;
                    case IndoorSportItemActivity.INDOOR_SPORT_FINISH_STATE:
                        activity.handler.sendEmptyMessage(IndoorSportItemActivity.MSG_FINISH_SPORT);
                        // The state is set directly instead of incremented, so the next click
                        // starts a new session.
                        activity.indoorSportState = IndoorSportItemActivity.INDOOR_SPORT_STATE_STATE;
                        activity.mStartSportButton.setText(R.string.start);
                        break;
                }
                break;
        }
    }
}
