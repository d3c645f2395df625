/*
 * Callers depend on the small Renderer and Page interfaces rather than PdfRenderer, so any
 * Renderer can be passed to the primary constructor.
 */
package pdf

import android.graphics.pdf.PdfRenderer

// An opened PDF document, read page by page; Android's PdfRenderer (a device renderer) is handed in.
class PdfHolder(val renderer: Renderer) {
    interface Renderer {
        val pageCount: Int
        fun openPage(index: Int): Page
    }

    interface Page : AutoCloseable {
        val width: Int
        val height: Int
    }

    constructor(pdf: PdfRenderer) : this(object : Renderer {
        override val pageCount get() = pdf.pageCount
        // Each call opens and wraps a new page. PdfRenderer allows one open page at a time, so
        // each Page must be closed before the next is opened.
        override fun openPage(index: Int) = pdf.openPage(index).let { page ->
            object : Page {
                override val width get() = page.width
                override val height get() = page.height
                override fun close() = page.close()
            }
        }
    })
}
