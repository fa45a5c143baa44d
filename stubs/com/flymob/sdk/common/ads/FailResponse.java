// Stand-in for the FlyMob SDK's FailResponse, which no registry here serves: why a load failed.
package com.flymob.sdk.common.ads;

public class FailResponse {

	private final String responseString;

	public FailResponse(String responseString) {
		this.responseString = responseString;
	}

	public String getResponseString() {
		return responseString;
	}

}
