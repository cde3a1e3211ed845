package in.belnevio.uppoliceconstable;

/**
 * The result of a subject paper: Activity_ResultChart titled with the subject's name.
 */
public class Activity_ResultChart_subject extends Activity_ResultChart {

	@Override
	protected String title() {
		return getIntent().getStringExtra("subjectname");
	}
}
