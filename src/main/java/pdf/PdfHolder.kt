package pdf

import android.graphics.pdf.PdfRenderer

// An opened PDF document.
class PdfHolder(val renderer: PdfRenderer)
