package app.ui.splash

internal suspend fun SplashViewModel.initializeCoroutine() {

  val tenantName = userRepository.appPreferences.getUsername()
  // With no stored username, the doctor lookup is skipped and the view gets a state with a null
  // doctor.
  if (tenantName.isNullOrEmpty()) {
    postState(SplashViewState(null))
  } else {
    userRepository.getDoctor(tenantName)
        .collect(SplashDoctorCollector(this))
  }
}
