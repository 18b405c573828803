package com.amap.api.col.mp3decoder;

import com.amap.api.navi.tts.Mp3DecoderWrapper;

/**
 * Description: 音频解码类<br>
 */
public class Mp3Decoder {
	public static int version = 1;
	/**
	 * Single shared instance created eagerly; every caller shares one wrapper and one state.
	 */
	private static Mp3Decoder INSTANCE = new Mp3Decoder();
	private Mp3DecoderWrapper decoder;
	/**
	 * Starts Destroyed, so decode and getDecodeState return -1 until init is called.
	 */
	private State state = State.Destroyed;
	public enum State {
		Initialized, Destroyed
	}
	private Mp3Decoder() {
		decoder = new Mp3DecoderWrapper();
	}

	public static Mp3Decoder getInstance() {
		return INSTANCE;
	}
	
	/**
	 * 解码库初始化，已初始化时再次调用会失败
	 * @param threadNumber
	 * @return -1 when already initialized, otherwise the result of the native init
	 */
	public int init(int threadNumber) {
		if (state == State.Initialized) {
			logError("init error");
			return -1;
		}
		// Set before the native call, whatever it returns, so a repeat init gets -1 until destroy.
		state = State.Initialized;
		return decoder.init(threadNumber);
	}
	
	/**
	 * 销毁解码库
	 * @return -1 when not initialized, otherwise the result of the native destroy
	 */
	public int destroy(){
		if (state != State.Initialized) {
			logError("destroy fail");
			return -1;
		}
		// Cleared before the native destroy, so later calls return -1 whatever destroy reports.
		state = State.Destroyed;
		return decoder.destroy();
	}
	
	/**
	 * 解码
	 * @param inputByte 数据的字节数组
	 * @param length 数组长度
	 * @param outputByte 用于返回数据的 字节数组
	 * @return -1 when not initialized, otherwise the result of the native decode
	 */
	public int decode(byte inputByte[], int length, byte[] outputByte) {
		if (state != State.Initialized) {
			logError("decode fail");
			return -1;
		}
		return decoder.decode(inputByte, length, outputByte);
	}
	
	/**
	 * 解码库状态
	 * @return -1 when not initialized, otherwise the native decode state
	 */
	public int getDecodeState() {
		if (state != State.Initialized) {
			logError("getDecodeState fail");
			return -1;
		}
		return decoder.getDecodeState();
	}
	
	private void logError(String msg) {
		LogUtil.log("Mp3Decoder",msg);
	}
}
