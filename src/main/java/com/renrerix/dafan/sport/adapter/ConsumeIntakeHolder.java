/*
 * Caches a histogram row's consumption and intake bar views between reuses.
 */
package com.renrerix.dafan.sport.adapter;

import android.view.View;

/**
 * 卡路里,摄入、消耗量
 */
class ConsumeIntakeHolder{
	View consumeView;//热量消耗
	View intakeView;//热量摄入
}
