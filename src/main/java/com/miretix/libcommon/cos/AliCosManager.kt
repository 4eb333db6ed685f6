/*
 * Uploads a file to Alibaba Cloud OSS with temporary credentials fetched from the backend over
 * HTTP. Each OSS client asks credentialProvider for credentials, which calls getToken, and
 * tokenResponse2OssToken turns the JSON reply into an OSSFederationToken. upload reports the
 * outcome to the listeners inherited from BaseCosManager. updateSync waits for the upload and
 * returns the presigned public URL, or null.
 */
package com.miretix.libcommon.cos

import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.miretix.libcommon.utils.DateUtils
import com.elvishew.xlog.XLog
import com.miretix.libcommon.net.RetrofitHelper
import com.google.gson.Gson
import java.io.File
import java.util.Calendar
import java.util.HashMap
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 *desc   : 客户端直传阿里云
 */
class AliCosManager constructor(private val ossTokenUrl: String) : BaseCosManager() {

    /**
     * Read anew on every access, so each new OSSClient uses the current system property with
     * trailing slashes removed, or the built-in host when the property is unset.
     */
    private val endpoint get() = System.getProperty(RetrofitHelper.BACKEND)?.trimEnd('/') ?: "oss-cn-zhangjiakou.aliyuncs.com"
    private var bucket = "example-bucket"

    /**
     * 权限验证机制 CredentialProvider. 使用 OSSFederationCredentialProvider.
     */
    var credentialProvider: OSSCredentialProvider =
        object : OSSFederationCredentialProvider() {
            // Logs only whether a token was obtained, never its contents.
            override fun getFederationToken(): OSSFederationToken? {
                val token = getToken()
                XLog.e("获取 Token = " + (token != null))
                return token
            }
        }

    /**
     * 获取OSS Token
     */
    fun getToken(): OSSFederationToken? {
        // A new OkHttpClient is made per call, and execute() is synchronous, so the calling thread
        // waits for the reply.
        val client = OkHttpClient()
        val headers = HashMap<String, String>()
        // HttpUrl.parse returns null for a URL it cannot parse, and the !! then throws.
        val httpBuilder = HttpUrl.parse(RetrofitHelper.backendUrl(ossTokenUrl))!!.newBuilder()
        httpBuilder.setQueryParameter("roleSessionName", "medicalGuard")
        val request = Request.Builder().url(httpBuilder.build())
            .headers(Headers.of(headers))
            .get()
            .build()
        val execute = client.newCall(request).execute()
        // On success the body is parsed; otherwise the response is logged and closed and null is
        // returned.
        if (execute.isSuccessful) {
            return tokenResponse2OssToken(execute)
        } else {
            XLog.e(execute.toString())
            execute.close()
        }
        return null
    }

    private fun tokenResponse2OssToken(execute: Response): OSSFederationToken? {
        // string() reads the whole body and closes it.
        val content = execute.body()?.string()
        if (content == null || content.isEmpty()) {
            XLog.e("获取OSSToken失败")
            return null
        }
        // The JSON must hold a credentials object with accessKeyId, accessKeySecret and
        // securityToken.
        val tokenInfo = Gson().fromJson(content, TokenInfo::class.java)
        return OSSFederationToken(
            tokenInfo.credentials.accessKeyId,
            tokenInfo.credentials.accessKeySecret,
            tokenInfo.credentials.securityToken, 3600.toLong()
        )
    }

    override fun upload(context: Context, cosFileBean: CosFileBean) {
        val oss: OSSClient = OSSClient(
            context,
            endpoint,
            credentialProvider
        )
        // 构造上传请求
        val month: String = Calendar.getInstance().get(Calendar.YEAR).toString() + "-" +
                DateUtils.formateTime(Calendar.getInstance().get(Calendar.MONTH) + 1)
        val fileName = File(cosFileBean.getFilePath()).name
        // The key is folder/type/year-month/name, with the month taken as Calendar.MONTH + 1
        // because Calendar counts months from 0 (March gives 2, so 3) before formateTime. Files
        // with the same name, folder and type in one month get the same key.
        val cosPath: String =
            cosFileBean.cosFolderType.s + "/" + cosFileBean.fileType.s + "/$month/$fileName"

        val put = PutObjectRequest(bucket, cosPath, cosFileBean.getFilePath())

        // Each listener receives the presigned public URL, which is computed once per listener.
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                cosResultInterface.forEach { cosResultInterface ->
                    cosResultInterface.uploadSuccess(
                        cosFileBean,
                        oss.presignPublicObjectURL(bucket, cosPath).toString()
                    )
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // A failed upload is reported to each listener through uploadFail, with the error text.
                cosResultInterface.forEach { cosResultInterface ->
                    // 请求异常
                    val info = "Client Error:" + clientException?.message +
                            " \n Service Error:  " + serviceException?.message

                    // Logging sits inside the loop, so it repeats for each listener, and nothing
                    // is logged when there are none. A null exception appears as "null" in the
                    // text.
                    XLog.e("文件上传失败 :$cosFileBean")
                    XLog.e("文件上传失败 :$info")
                    cosResultInterface.uploadFail(cosFileBean, info)
                }

            }
        })
    }

    /**
     * putObject is synchronous, so this suspend function blocks its thread until the upload ends.
     */
    override suspend fun updateSync(context: Context, cosFileBean: CosFileBean): String? {
        val oss: OSSClient = OSSClient(
            context,
            endpoint,
            credentialProvider
        )
        // 构造上传请求
        val month: String = Calendar.getInstance().get(Calendar.YEAR).toString() + "-" +
                DateUtils.formateTime(Calendar.getInstance().get(Calendar.MONTH) + 1)
        val fileName = File(cosFileBean.getFilePath()).name
        val cosPath: String =
            cosFileBean.cosFolderType.s + "/" + cosFileBean.fileType.s + "/$month/$fileName"

        val put = PutObjectRequest(bucket, cosPath, cosFileBean.getFilePath())
        try {
            val putObject = oss.putObject(put)
            // Only status 200 yields a URL; any other status gives null.
            return if(putObject.statusCode == 200) oss.presignPublicObjectURL(
                bucket,
                cosPath
            ).toString() else {
                null
            }
        } catch (e: ClientException) {
            // Both exception branches fall through to return null.
            e.printStackTrace()
        } catch (serviceException: ServiceException) {
            XLog.e("RequestId", serviceException.requestId)
            XLog.e("ErrorCode", serviceException.errorCode)
            XLog.e("HostId", serviceException.hostId)
            XLog.e("RawMessage", serviceException.rawMessage)
            serviceException.printStackTrace()
        }
        return null
    }

    override fun delete(context: Context, cosFileBean: CosFileBean) {
    }
}
