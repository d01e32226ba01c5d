package app.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

// Result
public abstract class TaskResult {

  /**
   * Get message.
   *
   * @return Message.
   */
  @NonNull
  public abstract String getMessage();

  /**
   * Get exception.
   *
   * @return Exception.
   */
  @Nullable
  public abstract Exception getException();

}
