package com.welvilio.agent.android;

import android.app.Application;
import android.content.Context;

import com.welvilio.agent.statistics.StatisticsManager;
import com.welvilio.agent.android.engine.external.AppStateInfo;

import java.util.Map;

/**
 * Static entry point for the host app. Every method forwards its arguments unchanged to
 * StatisticsManager, so any handling of empty or null input happens there, not here.
 */
public class Statistics {
	
	/**
	 * @param message 内容
	 */
	public static void logMessage(String message){
		StatisticsManager.logMessage(message);
	}
	
	/**
	 * @param key 关键词
	 * @param value 值 
	 */
	public static void logKeyValue(String key,String value){
		StatisticsManager.logKeyValue(key, value);
	}
	
	/**
	 * @param customerActionName 事件名称
	 * @param customerUniqueFlag 事件标记
	 * @param logJsonTxt 日志参数
	 */
	public static void logWithParams(String customerActionName,
			String customerUniqueFlag,Map<String, Object> logJsonTxt){
		StatisticsManager.logWithParams(customerActionName, customerUniqueFlag, logJsonTxt);
	}
	
	/**
	 * @param logMap 日志集合
	 */
	public static void logMap(Map<String, Object> logMap){
		StatisticsManager.logMap(logMap);
	}
	
	
	/**
	 * @param customerActionName 事件名称
	 * @param customerUniqueFlag 事件标记
	 * @param logJsonTxt 日志内容
	 */
	public static void logTriple(String customerActionName,String customerUniqueFlag,String logJsonTxt){
		StatisticsManager.logTriple(customerActionName, customerUniqueFlag, logJsonTxt);
	}
	
	/**
	 * @param key 关键字
	 * @param warning 警告内容
	 */
	public static void logWarning(String key,String warning){
		StatisticsManager.logWarning(key, warning);
	}
	
	/**
	 * @param key 关键字
	 * @param error 错误内容
	 */
	public static void logError(String key,String error){
		StatisticsManager.logError(key, error);
	}
	
	public static void logWithFlag(String customerActionName,String customerUniqueFlag,boolean isSketchy){
		StatisticsManager.logWithFlag(customerActionName, customerUniqueFlag, isSketchy);
	}
	
	/**
	 * @param ctxApplication Application
	 * @param ctxHome Context
	 **/
	public static void initAppState(Application ctxApplication,Context ctxHome){
		AppStateInfo.recordLaunchTime(ctxApplication, ctxHome);
	}
}
