package com.renrerix.dafan.activity;

import java.util.TimerTask;

class ExitTimerTask extends TimerTask {
    final MainActivity activity;

    ExitTimerTask(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        // Runs on the Timer thread, not the main thread, and writes the static flags that
        // MainActivity reads. Clearing hasTask lets the next first press schedule a new task.
        MainActivity.isExit = false;
        MainActivity.hasTask = false;
    }
}
