/*
 * Declares the Retrofit suspend calls that fetch or create a QR code for a user. Both are POSTs
 * that send the id as the userId query parameter and return the same wrapped qrResult payload.
 */
package com.miretix.module_unlock.net

import com.miretix.libcommon.net.ResponseResult
import com.miretix.module_unlock.bean.qrCodeResponse

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IQrCodeServiceApi {

	/**
	 * 获取二维码
	 */
	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v3/qrcode/get.api")
	suspend fun getQRCode(@Query("userId") personId: String): ResponseResult<qrCodeResponse.qrResult>

	/**
	 * 生成二维码
	 */
	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v3/qrcode/create.api")
	suspend fun creatQRCode(@Query("userId") userId: String): ResponseResult<qrCodeResponse.qrResult>
}
