package com.sysarix.kuasheng.biz.debugtool.ui.developer

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.R
import com.sysarix.kuasheng.common.kit.log.KyLogConfig
import com.sysarix.kuasheng.common.kit.log.KyLogManager
import com.sysarix.kuasheng.common.kit.log.KyLogPrinter
import com.sysarix.kuasheng.common.ui.BaseActivity

/**
 * The debug tools' log screen: while it is open, every KyLog line is also printed into its list
 * (a printer added to KyLogManager's printers; the earlier printers are put back when it closes).
 */
class KyLogActivity : BaseActivity() {

    private val lines = mutableListOf<Triple<Int, String, String>>()
    private val adapter = LogAdapter()
    private val handler = Handler(Looper.getMainLooper())
    private var previous: KyLogManager? = null

    private val viewPrinter = object : KyLogPrinter {
        override fun print(config: KyLogConfig?, level: Int, tag: String?, printString: String?) {
            handler.post {
                lines.add(Triple(level, tag ?: "", printString ?: ""))
                adapter.notifyItemInserted(lines.size - 1)
                recycler?.scrollToPosition(lines.size - 1)
            }
        }
    }

    private var recycler: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        recycler = list
        setContentView(list)
        val manager = KyLogManager.getInstance()
        previous = manager
        KyLogManager.init(manager.config, manager.printers + viewPrinter)
    }

    override fun onDestroy() {
        previous?.let { KyLogManager.init(it.config, it.printers) }
        super.onDestroy()
    }

    private inner class LogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.ky_log_item, parent, false)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount(): Int = lines.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (level, tag, message) = lines[position]
            val color = when (level) {
                Log.ERROR -> Color.RED
                Log.WARN -> Color.parseColor("#FF9900")
                Log.INFO -> Color.parseColor("#0066CC")
                else -> Color.DKGRAY
            }
            holder.itemView.findViewById<TextView>(R.id.tag).apply {
                text = tag
                setTextColor(color)
            }
            holder.itemView.findViewById<TextView>(R.id.message).apply {
                text = message
                setTextColor(color)
            }
        }
    }
}
