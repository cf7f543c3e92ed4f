/*
 * Tells the runtime which Android layout to inflate for each extension layout id that belongs to
 * the docs module.
 */
package com.tencent.wemeet.module.docs.modules

import com.tencent.wemeet.module.docs.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object DocsViewMapping: ViewMapping() {
    /**
     * Each key is its own entry, so the plain extension:docs id maps to a different layout than
     * its dotted sub-ids.
     */
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:docs.docs_schedule_setting") to R.layout.wm_doc_schedule_meeting_view,
        LayoutId.of("extension:docs.meeting_info") to R.layout.wm_doc_meeting_info_view,
        LayoutId.of("extension:docs") to R.layout.wm_docs_view,
    )
}
