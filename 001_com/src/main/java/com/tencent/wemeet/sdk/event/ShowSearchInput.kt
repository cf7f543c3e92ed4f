/*
 * Field-less class whose instances carry no data beyond their type.
 */
package com.tencent.wemeet.sdk.event

class ShowSearchInput
