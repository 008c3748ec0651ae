/*
 * A ViewModel with plain public fields and no logic, so the values outlive configuration changes
 * but every screen that reads or writes them must set and check them itself.
 */
package viewmodel;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garnero.clinical_medicine.questions.Question;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State the question screens share through the activity: its toolbar, the title they publish,
 * and the chapter's questions, position and preferences name that the full detail pages through.
 */
public class QuestionState extends ViewModel {

    public Toolbar toolbar;
    /**
     * As LiveData, the title reaches an observer that subscribes after it was set, as well as
     * observers already listening.
     */
    public final MutableLiveData<String> toolbarTitle = new MutableLiveData<>();
    public final Map<Integer, String> titles = new HashMap<>();
    public List<Question> questions;
    public int position;
    public String prefsName;
}
