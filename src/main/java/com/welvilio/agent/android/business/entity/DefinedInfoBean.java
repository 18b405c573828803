/*
 * Groups a list of content beans under one customer flag; Gson writes the list as a JSON array
 * under "tc", each element through the content bean's own annotations.
 */
package com.welvilio.agent.android.business.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefinedInfoBean {
	
	@SerializedName(value = "cuf")
	public String customerUniqueFlag;

	@SerializedName(value = "tc")
	public List<DefinedContentBean> definedContents;

	@Override
	public String toString() {
		return "DefinedInfoBean{" +
				"mCustomerUniqueFlag='" + customerUniqueFlag + '\'' +
				", mDefinedContentBeans=" + definedContents +
				'}';
	}
}
