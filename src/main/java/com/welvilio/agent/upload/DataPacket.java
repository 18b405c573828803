package com.welvilio.agent.upload;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Bundles a text value together with a data payload.
 */
public final class DataPacket implements Serializable
{
	/** The text value; read back as an empty string when absent. */
	String text;

	/** The payload data. */
	byte[] data;

	public DataPacket(String text, byte[] data)
	{
		this.text = text;
		this.data = data;
	}

	private String getText()
	{
		if(text == null){
			return "";
		}
		return text;
	}

	private void setText(String text)
	{
		this.text = text;
	}

	private byte[] getData()
	{
		return data;
	}

	private void setData(byte[] data)
	{
		this.data = data;
	}

	public final boolean isValid()
	{
		// Valid only with non-empty text and a payload of at least two bytes, so a one-byte array
		// fails just as a null one does.
		return ((!TextUtils.isEmpty(text)) && (data != null) && (data.length > 1));
	}
}
