package com.amap.api.col.mp3decoder;

import com.amap.sctx.trace.SCTXTraceResult;

/** The answer to a trace history query. */
public class TraceQueryResult extends ResultData {
    public SCTXTraceResult traceResult;
}
