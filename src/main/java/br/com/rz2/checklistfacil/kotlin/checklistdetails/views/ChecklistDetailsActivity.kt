/*
 * Shows the details of one checklist response passed in the launching intent: name, HTML
 * description, start date, last edit, partial result, unit, and two five-cell grids of attached
 * images and files. onCreate inflates the binding and registers LiveData observers on the view
 * model. It then reads the parcelable and hands it to setLayout, which fills the static fields and
 * asks the view model to load the last edit, partial result, unit and both file lists. Those
 * results come back through the observers, which fill text, hide rows, or build the grids in
 * setImageGrid and setFileGrid.
 */
package br.com.rz2.checklistfacil.kotlin.checklistdetails.views

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.ui.binding.DetailScreenBinding
import br.com.rz2.checklistfacil.R
import br.com.rz2.checklistfacil.activity.FileManagerActivity
import br.com.rz2.checklistfacil.activity.PartialActivity
import br.com.rz2.checklistfacil.activity.PictureDetailActivity
import br.com.rz2.checklistfacil.activity.UnitInfoActivity
import br.com.rz2.checklistfacil.entity.ChecklistFile
import br.com.rz2.checklistfacil.entity.ChecklistResponse
import br.com.rz2.checklistfacil.kotlin.BaseActivity
import br.com.rz2.checklistfacil.kotlin.checklistdetails.viewmodels.ChecklistDetailsVM
import br.com.rz2.checklistfacil.session.SessionRepository
import br.com.rz2.checklistfacil.utils.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.util.Locale
import timezone.TimeZoneProvider
import dateformat.DateFormatOptions
import validation.brazil.formatLocalizedDateTime
import validation.brazil.formatLocalizedDateTimeWithSeconds

class ChecklistDetailsActivity : BaseActivity() {
	/**
	 * Assigned in onCreate before any observer or layout step runs; every method reaches its views
	 * through it.
	 */
	private lateinit var binding: DetailScreenBinding
	
	/**
	 * Set in onCreate before setLayout starts any load, so the grid click handlers that read it,
	 * built only after those loads return, see a value.
	 */
	private lateinit var checklistResponse: ChecklistResponse
	
	/**
	 * Obtained through the viewModels() delegate, so it is scoped to this activity and survives
	 * configuration changes.
	 */
	private val checklistDetailsVM: ChecklistDetailsVM by viewModels()
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		binding = DetailScreenBinding.inflate(layoutInflater)
		
		val view = binding.root
		
		setContentView(view)
		
		// Observers are registered before setLayout requests any data, so every result the view
		// model posts reaches a handler.
		setObservers()
		
		setupColor()
		
		setupViews()
		
		// If the extra is missing or is not a ChecklistResponse, extraResponse is null and nothing
		// is loaded or filled in.
		val bundle = this.intent?.extras
		
		// getParcelable(String, Class) is only available from API 33
		val extraResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			bundle?.getParcelable("extra_checklist_response", ChecklistResponse::class.java)
		} else {
			// The untyped getter used below API 33 returns Parcelable; the as? cast yields null
			// instead of throwing when the stored type differs.
			@Suppress("DEPRECATION")
			bundle?.getParcelable<Parcelable>("extra_checklist_response") as? ChecklistResponse
		}
		
		extraResponse?.let { checklistResponse ->
			
			this@ChecklistDetailsActivity.checklistResponse = checklistResponse
			
			this@ChecklistDetailsActivity.setLayout(checklistResponse)
			
			// The partial result row is shown only when the checklist's isShowPartialScore flag is
			// true.
			this@ChecklistDetailsActivity.setupPartialResultVisibility(this@ChecklistDetailsActivity.checklistResponse.checklist.isShowPartialScore)
		}
	}
	
	private fun setObservers() {
		
		// A null unit hides extraRow; otherwise the unit name is shown and tapping it opens
		// UnitInfoActivity with that unit's id.
		checklistDetailsVM.unitLiveData.observe(this) { unit ->
			
			if (unit == null)
				binding.extraRow.visibility = View.GONE
			else {
				
				binding.footerText.text = unit.name
				
				binding.footerText.setOnClickListener {
					UnitInfoActivity.startActivity(unit.id)
				}
			}
		}
		
		// A null date clears the text; otherwise the date is formatted without seconds and
		// inserted into the text_last_edit_format string.
		checklistDetailsVM.lastEditLiveData.observe(this) { lastEditDate ->
			
			if (lastEditDate == null)
				binding.valueText.text = ""
			else binding.valueText.text =
				String.format(
					this.getString(R.string.text_last_edit_format),
					lastEditDate.formatLocalizedDateTime(
						localeProvider = DateFormatOptions(),
						timeZoneProvider = TimeZoneProvider()
					)
				)
		}
		
		// The text is shown as posted; its tap handler, which opens PartialActivity, is attached
		// in setLayout.
		checklistDetailsVM.partialResultLiveData.observe(this) { text ->
			
			binding.labelText.text = text
		}
		
		// A null or empty file list hides actionRow; any other list is drawn by setFileGrid.
		checklistDetailsVM.checklistFilesLiveData.observe(this) { checklistFiles ->
			if (checklistFiles.isNullOrEmpty())
				binding.actionRow.visibility = View.GONE
			else this@ChecklistDetailsActivity.setFileGrid(checklistFiles)
		}
		
		// A null or empty image list hides footerRow; any other list is drawn by setImageGrid.
		checklistDetailsVM.checklistImageFilesLiveData.observe(this) { checklistFiles ->
			if (checklistFiles.isNullOrEmpty())
				binding.footerRow.visibility = View.GONE
			else this@ChecklistDetailsActivity.setImageGrid(checklistFiles)
		}
	}
	
	private fun setupColor() {
		val systemColor = SessionRepository.getSession().systemColor
		
		// Only non-null strings longer than three characters reach Color.parseColor; anything else
		// leaves the caption's layout color.
		if (systemColor != null && systemColor.length > 3) {
			binding.captionText.setTextColor(Color.parseColor(systemColor))
		}
		// The status bar gets the fixed dark blue resource whatever the session color is.
		window.statusBarColor =
			ContextCompat.getColor(applicationContext, R.color.splashscreen_blue_color_dark)
	}
	
	private fun setupPartialResultVisibility(isShowPartialResult: Boolean) {
		binding.detailRow.visibility =
			if (isShowPartialResult) View.VISIBLE else View.GONE
	}
	
	private fun setupViews() {
	}
	
	private fun setLayout(checklistResponse: ChecklistResponse) {
		// These calls only start loads; their results arrive through the observers registered in
		// setObservers.
		checklistDetailsVM.getLastEdit(checklistResponse.id)
		
		checklistDetailsVM.getPartialResult(checklistResponse)
		
		binding.labelText.setOnClickListener {
			PartialActivity.startActivity(this, checklistResponse)
		}
		
		checklistDetailsVM.getUnit(checklistResponse.unityId)
		
		binding.titleText.text = checklistResponse.checklist.name
		// statusRow is made visible only for a non-empty description, which is rendered as
		// legacy-mode HTML; LinkMovementMethod makes links in it tappable.
		if (!checklistResponse.checklist.description.isNullOrEmpty()) {
			binding.statusRow.visibility = View.VISIBLE
			binding.subtitleText.text =
				HtmlCompat.fromHtml(checklistResponse.checklist.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
			binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
		}
		
		// The start date is formatted with seconds, while the last edit date above uses the
		// variant without them.
		binding.hintText.text =
			checklistResponse.startDate.formatLocalizedDateTimeWithSeconds(
				localeProvider = DateFormatOptions(),
				timeZoneProvider = TimeZoneProvider()
			)
		// The icon only closes this screen.
		binding.icon.setOnClickListener {
			finish()
		}
		
		// Both grid loads use checklistId, while getLastEdit uses the response id and the file
		// manager opens with checklist.id.
		checklistDetailsVM.getChecklistImageFiles(checklistResponse.checklistId)
		
		checklistDetailsVM.getChecklistFiles(checklistResponse.checklistId)
	}
	
	/**
	 * Builds five equal cells in bodyCard. With 8 files, cells 0 to 3 show file extensions and
	 * cell 4 shows "+5" (8 minus 4). With exactly 5 files, all five cells are files. With 2 files,
	 * cells 2 to 4 are blank views.
	 */
	private fun setFileGrid(checklistFiles: List<ChecklistFile>) {
		val imageLimit = 5;
		
		// One row of five view ids, filled in the loop and later fed to the ConstraintSet chain.
		val ids = Array(1) { IntArray(imageLimit) }
		
		val set = ConstraintSet()
		
		for (i in 0 until imageLimit) {
			// Indexes past the list size get a blank placeholder, so the chain always has five ids
			// and each cell keeps a fifth of the width.
			if (checklistFiles.size > i) {
				// Last cell shows how many more files there are
				if (i == imageLimit - 1 && checklistFiles.size > imageLimit) {
					val imageLabel = LinearLayout(this)
					
					val imageParams = RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
					)
					
					imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
					imageParams.addRule(RelativeLayout.CENTER_VERTICAL)
					imageLabel.orientation = LinearLayout.VERTICAL
					imageLabel.gravity = Gravity.CENTER_VERTICAL
					
					imageLabel.layoutParams = imageParams
					
					val shape = GradientDrawable()
					shape.shape = GradientDrawable.RECTANGLE
					shape.setColor(Color.DKGRAY)
					// The stroke uses the fill color, so it widens the dark tile without drawing a
					// visible border.
					shape.setStroke(16, Color.DKGRAY)
					shape.cornerRadius = 16F
					imageLabel.background = shape
					imageLabel.id = View.generateViewId()
					
					ids[0][i] = imageLabel.id
					
					val imageText = TextView(this)
					
					
					imageText.text = "+" + (checklistFiles.size - (imageLimit - 1))
					imageText.gravity = Gravity.CENTER
					imageText.setTextColor(Color.WHITE)
					imageLabel.addView(imageText)
					
					imageLabel.setOnClickListener {
						// Opens the file manager for the whole checklist; the image grid's counter
						// passes true for this flag, this one passes false.
						FileManagerActivity.startActivityFromChecklistDetails(
							checklistResponse.checklist.id,
							checklistResponse,
							false
						)
					}
					
					val params: ConstraintLayout.LayoutParams =
						ConstraintLayout.LayoutParams(0, 0)
					params.setMargins(8, 8, 8, 8)
					binding.bodyCard.addView(imageLabel, params)
				} else {
					
					val imageLabel = LinearLayout(this)
					
					val imageParams = RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
					)
					
					imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
					imageParams.addRule(RelativeLayout.CENTER_VERTICAL)
					imageLabel.orientation = LinearLayout.VERTICAL
					imageLabel.gravity = Gravity.CENTER_VERTICAL
					
					imageLabel.layoutParams = imageParams
					
					val shape = GradientDrawable()
					shape.shape = GradientDrawable.RECTANGLE
					shape.setColor(Color.LTGRAY)
					shape.setStroke(16, Color.LTGRAY)
					shape.cornerRadius = 16F
					imageLabel.background = shape
					imageLabel.id = View.generateViewId()
					
					ids[0][i] = imageLabel.id
					
					val icon = ImageView(this)
					icon.setImageResource(R.drawable.ic_file)
					imageLabel.addView(icon)
					
					val imageText = TextView(this)
					
					// The label is the text after the last dot, uppercased with Locale.ROOT so
					// device locale rules cannot change letters. For example, "report.pdf" becomes
					// "PDF", and a path with no dot yields the whole string.
					val text =
						checklistFiles[i].localFile.substringAfterLast(".")
							.uppercase(Locale.ROOT)
					
					imageText.text = text
					imageText.gravity = Gravity.CENTER
					
					imageLabel.addView(imageText)
					
					imageLabel.setOnClickListener {
						// The path is checked at tap time, so tapping a file missing from disk
						// does nothing.
						val fileFromLocalFile = File(checklistFiles[i].localFile)
						
						if (fileFromLocalFile.exists()) {
							FileUtils.copyAndOpenFile(this, fileFromLocalFile)
						}
					}
					
					val params: ConstraintLayout.LayoutParams =
						ConstraintLayout.LayoutParams(0, 0)
					params.setMargins(8, 8, 8, 8)
					
					binding.bodyCard.addView(imageLabel, params)
				}
			} else {
				// A plain blank View keeps the slot so the unused cells still take their share of
				// the row.
				val view = View(this)
				val cellId = View.generateViewId()
				view.id = cellId
				ids[0][i] = cellId
				
				val params: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(0, 0)
				binding.bodyCard.addView(view, params)
			}
		}
		
		// The clone must come after all five cells are added, so the set includes them before
		// their constraints are changed.
		set.clone(binding.bodyCard)
		set.setDimensionRatio(R.id.bodyCard, "$imageLimit:1")
		
		for (i in 0 until imageLimit) {
			val cellId = ids[0][i]
			
			// Each cell is square and its top is tied to the container top; the chain below
			// spreads the cells left to right.
			set.setDimensionRatio(cellId, "1:1")
			// hook verticals
			set.connect(cellId, ConstraintSet.TOP, R.id.bodyCard, ConstraintSet.TOP)
		}
		// Chain horizontals
		set.createHorizontalChain(
			R.id.bodyCard,
			ConstraintSet.LEFT,
			R.id.bodyCard,
			ConstraintSet.RIGHT,
			ids[0], null, ConstraintSet.CHAIN_PACKED
		)
		
		// Applying the set writes the ratios, top links and packed horizontal chain onto the cells
		// in bodyCard.
		set.applyTo(binding.bodyCard)
	}
	
	/**
	 * Mirrors setFileGrid in headerCard, but with Glide thumbnails. Regular cells open
	 * PictureDetailActivity for their own file. With more than five images, the fifth cell shows
	 * that image with a "+N" overlay and opens the file manager with true.
	 */
	private fun setImageGrid(checklistFiles: List<ChecklistFile>) {
		val imageLimit = 5;
		
		val ids = Array(1) { IntArray(imageLimit) }
		
		val set = ConstraintSet()
		
		for (i in 0 until imageLimit) {
			if (checklistFiles.size > i) {
				// Last cell shows how many more images there are
				if (i == imageLimit - 1 && checklistFiles.size > imageLimit) {
					// A RelativeLayout lets the text layer added below sit on top of the thumbnail
					// in the same cell.
					val imageLabel = RelativeLayout(this)
					
					val imageParams = RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
					)
					
					imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
					imageParams.addRule(RelativeLayout.CENTER_VERTICAL)
					imageLabel.gravity = Gravity.CENTER_VERTICAL
					
					imageLabel.layoutParams = imageParams
					imageLabel.id = View.generateViewId()
					
					ids[0][i] = imageLabel.id
					
					val image = ImageView(this).apply {
						val view = this
						view.layoutParams = RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT
						)
						view.setPadding(8, 8, 8, 8)
						// Glide loads the local file into the view, center-cropping first and then
						// rounding the corners by 24 pixels.
						Glide.with(this@ChecklistDetailsActivity).load(File(checklistFiles[i].localFile)).apply(
							RequestOptions().transforms(
								CenterCrop(),
								RoundedCorners(24)
							)
						).into(view)
						// Only the counter cell's thumbnail gets the
						// FileUtils.brightnessFilter(-50) color filter; regular thumbnails are
						// drawn without one.
						val colorFilter = FileUtils.brightnessFilter(-50)
						view.colorFilter = colorFilter
					}
					
					imageLabel.addView(image)
					
					val imageText = TextView(this)
					
					imageText.text = "+" + (checklistFiles.size - (imageLimit - 1))
					
					imageText.gravity = Gravity.CENTER
					imageText.setTextColor(Color.WHITE)
					
					// This wrapper fills the cell and centers the "+N" text vertically over the
					// image.
					val layout = LinearLayout(this).apply {
						val parent = this
						
						val imageParams = RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT
						)
						
						imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
						imageParams.addRule(RelativeLayout.CENTER_VERTICAL)
						parent.orientation = LinearLayout.VERTICAL
						parent.gravity = Gravity.CENTER_VERTICAL
						
						parent.layoutParams = imageParams
						
						parent.addView(imageText)
					}
					
					imageLabel.addView(layout)
					
					imageLabel.setOnClickListener {
						FileManagerActivity.startActivityFromChecklistDetails(
							checklistResponse.checklist.id,
							checklistResponse,
							true
						)
					}
					
					binding.headerCard.addView(
						imageLabel,
						ConstraintLayout.LayoutParams(0, 0)
					)
				} else {
					val image = ImageView(this).apply {
						val view = this
						view.layoutParams = RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							RelativeLayout.LayoutParams.MATCH_PARENT
						)
						view.setPadding(8, 8, 8, 8)
						// Here the id goes on the ImageView itself, since it is the view added to
						// headerCard.
						val cellId = View.generateViewId()
						view.id = cellId
						ids[0][i] = cellId
						Glide.with(this@ChecklistDetailsActivity).load(File(checklistFiles[i].localFile)).apply(
							RequestOptions().transforms(
								CenterCrop(),
								RoundedCorners(24)
							)
						).into(view)
						
						// The lambda captures i, so each thumbnail opens its own file path.
						view.setOnClickListener {
							PictureDetailActivity.startActivity(
								this@ChecklistDetailsActivity,
								checklistFiles[i].localFile
							)
						}
					}
					
					binding.headerCard.addView(
						image,
						ConstraintLayout.LayoutParams(0, 0)
					)
				}
			} else {
				// A blank placeholder, as in setFileGrid, keeps five ids in the chain.
				val view = View(this)
				val cellId = View.generateViewId()
				view.id = cellId
				ids[0][i] = cellId
				
				binding.headerCard.addView(view, ConstraintLayout.LayoutParams(0, 0))
			}
		}
		
		// This is the same constraint pass as in setFileGrid: square cells tied to the top and
		// chained across headerCard.
		set.clone(binding.headerCard)
		set.setDimensionRatio(R.id.headerCard, "$imageLimit:1")
		
		for (i in 0 until imageLimit) {
			val cellId = ids[0][i]
			
			set.setDimensionRatio(cellId, "1:1")
			// hook verticals
			set.connect(cellId, ConstraintSet.TOP, R.id.headerCard, ConstraintSet.TOP)
		}
		// Chain horizontals
		set.createHorizontalChain(
			R.id.headerCard,
			ConstraintSet.LEFT,
			R.id.headerCard,
			ConstraintSet.RIGHT,
			ids[0], null, ConstraintSet.CHAIN_PACKED
		)
		
		set.applyTo(binding.headerCard)
	}
}
