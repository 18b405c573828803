package com.welvilio.agent.upload;

import com.welvilio.agent.android.business.entity.transfer.UploadDataResponseBean;
import com.welvilio.agent.common.BaseInfoUtils;
import com.welvilio.agent.logging.AgentLog;
import com.welvilio.agent.logging.Logger2;
import com.welvilio.agent.util.DiagnosticsLog;
import com.welvilio.agent.util.StatusPrinter;

/**
 * Records the outcome of one upload response: its response code and whether tracing should go on.
 * needTrace starts true and stays so until a response sets it.
 */
public final class UploadResponseHandler
{
	/** The upload result call back for the upload response handler. */
	private UploadListener callback;

	/** The logger to be used to record incoming messages. */
	private Logger2 logger = AgentLog.getLogger();

	/** The response code of the upload. */
	private int responseCode;

	/** Whether tracing is still required. */
	private boolean needTrace = true;

	/**
	 * A flag that is set when the handler has received a result.
	 */
	private boolean handled = false;
    private UploadDataResponseBean response;

    UploadResponseHandler(UploadListener callback)
	{
	}

	/**
	 * Marks the handler handled, copies both values from the bean and publishes the code to
	 * BaseInfoUtils before branching. The bean must not be null.
	 */
	public final void handleResponse(UploadDataResponseBean bean)
	{
		handled = true;
		needTrace = bean.needTrace;
		responseCode = bean.responseCode;
		BaseInfoUtils.setResponseCode(responseCode);
		// A false trace flag is logged through both loggers plus the status printer. Otherwise
		// only the code is logged before the status print.
		if (!needTrace)
		{
			BaseInfoUtils.logger.log("No need to trace from Upload");

			logger.print("No need to trace from Upload");
			DiagnosticsLog.getInstance();
			StatusPrinter.print("数据返回采集数据开关为false\nappkey为:" + BaseInfoUtils.getSettings().getAppKey() + "\nconfig地址为:" + BaseInfoUtils.getSettings().getConfigUrl() + "\nupload地址为:"
					+ BaseInfoUtils.getSettings().getUploadUrl());
		}
		else
		{
			BaseInfoUtils.logger.log("UR OK " + responseCode);

			DiagnosticsLog.getInstance();
			StatusPrinter.print("数据上传成功\nappkey为:" + BaseInfoUtils.getSettings().getAppKey() + "\nconfig地址为:" + BaseInfoUtils.getSettings().getConfigUrl() + "\nupload地址为:"
					+ BaseInfoUtils.getSettings().getUploadUrl());
		}

	}

	/**
	 * @return the responseCode
	 */
	public final int getResponseCode()
	{
		return responseCode;
	}

	private static void logResponseCode(int responseCode)
	{
		BaseInfoUtils.setResponseCode(responseCode);
	}

	private boolean isHandled()
	{
		return handled;
	}

	private boolean isNeedTrace()
	{
		return needTrace;
	}

	@Override
	public final String toString()
	{
		return "UploadDataResponse { responseCode='" + responseCode + "', needTrace='" + needTrace + "' }";
	}

}
