/*
 * Declares the Retrofit service interface for guide requests, currently without endpoints.
 */
package com.sysarix.kuasheng.biz.guide.net

interface GuideApiService {
}
