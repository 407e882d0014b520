/*
 * Detects walking steps from accelerometer events. Each event's three axes are scaled and averaged
 * into one value, and a change of direction in that value marks a peak. A step counts only when
 * the gap between the last two opposite peaks exceeds the threshold and is comparable to the
 * previous gap. Steps closer than 500 ms to the last one are dropped, and each accepted step
 * notifies the listener.
 */
package com.renrerix.dafan.sport.service;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class StepDetector implements SensorEventListener {

	private int stepCount = 0;//初始计数

	private float threshold = 10.0f;//传感器检测数据阈值

	/**
	 * This field is static, so the 500 ms gap is measured across all detector instances.
	 */
	private static long lastStepTime = 0;// 最后一次步骤时间戳

	private static long currentTime = 0;// 当前时间戳

	private float[] avgHistory = new float[6]; // 平均记录

	private float[] offsets = new float[2]; // 偏移阵列

	private float[] lastSigns = new float[6]; // 上一次的方向记录

	private float[][] peakValues = { new float[6], new float[6] }; // 峰值记录

	private float[] lastAmplitude = new float[6]; // 最后一次幅度

	private int lastPeakDir = -1;

	private StepListener stepListener;

	private final float sampleSize = 480;// 采样尺寸

	private float baseline = 480 * .5f;// 基准

	public StepDetector(){
		offsets[0] = -(sampleSize * .5f * 0.05098581f);// 计算变动的检测极值大小
		// offsets[1] is -(480 × 0.5 / 60) = -4, so each axis reading maps to 240 minus 4 times the
		// reading.
		offsets[1] = -(sampleSize * .5f * (1f / 60f));
	}

	public void setStepListener(StepListener listener) {
		this.stepListener = listener;
	}

	/**
	 * @see android.hardware.SensorEventListener#onAccuracyChanged(android.hardware.Sensor,
	 *      int)
	 */
	@Override
	public void onAccuracyChanged(Sensor arg0, int arg1) {

	}

	/**
	 * @see android.hardware.SensorEventListener#onSensorChanged(android.hardware.SensorEvent)
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {

		Sensor sensor = event.sensor;
		synchronized (this) {
			if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				float vSum = 0;
				for (int i = 0; i < 3; i++) {
					// For example, a reading of 9.8 maps to 240 - 39.2 = 200.8, so stronger
					// acceleration gives a lower value.
					final float v = baseline + event.values[i] * offsets[1];
					vSum += v;
				}
				int k = 0;
				float v = vSum / 3;
				float direction = 0;
				//判断阀值
				if (v > avgHistory[k]) {
					direction = 1;
				}else if(v < avgHistory[k]) {
					direction = -1;
				}
				// Direction is true when the direction flips from the previous event, which makes
				// avgHistory[k] the extreme just passed.
				final boolean directionBool = (direction == -lastSigns[k]);
				if (directionBool) {
					// 分析每对峰值
					int pos = (direction > 0 ? 0 : 1);// 方向
					// Rising now means the previous value was a low, stored in slot 0; falling now
					// means it was a high, stored in slot 1.
					peakValues[pos][k] = avgHistory[k];// 基于方向记录
					float diff = Math.abs(peakValues[pos][k] - peakValues[1 - pos][k]);// 差值
					float cutOff = threshold;// 切入

					// 方向是否查看
					boolean b1 = diff > cutOff;// 当前跌幅差值>切入
					// Together, b2 and b3 require the new gap to lie between two-thirds and three
					// times the previous gap. With a previous gap of 30, a diff of 25 passes and a
					// diff of 95 fails.
					boolean b2 = lastAmplitude[k] > (diff / 3f);// 最后一次的幅度>(差值/3)
					boolean b3 = diff > (lastAmplitude[k] * 2f / 3f);// 差值>(2*最后一次的幅度/3)
					// b4 fails when the last counted step ended on the opposite kind of peak, so
					// only the same kind of peak can count next, or either kind after a reset to
					// -1.
					boolean b4 = lastPeakDir != (1 - pos);// 最后一次方向不等于上一次方向

					if (b1) {
						if (b2 && b3 && b4) {// 步骤
							// 更新当前时间
							currentTime = System.currentTimeMillis();
							// A step within 500 ms of the last accepted step is ignored, but
							// lastAmplitude is still updated below.
							if (currentTime - lastStepTime > 500)
							{
								stepCount++;
								lastPeakDir = pos;
								lastStepTime = currentTime;

								if (stepListener != null) {
									stepListener.onStep();
								}
							}
						}else{
							// A large gap that fails the shape checks resets this value, so the
							// next qualifying peak of either kind can count.
							lastPeakDir = -1;
						}
					}

					// The gap is stored on every direction change, even below the threshold, so
					// the next comparison uses the latest gap.
					lastAmplitude[k] = diff;

				}
				// These values are updated on every event so the next one compares against this
				// value and direction.
				lastSigns[k] = direction;
				avgHistory[k] = v;
			}

		}
	}
}
