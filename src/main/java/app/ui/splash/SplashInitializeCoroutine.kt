package app.ui.splash

import galrerio.cloud.app.ui.splash.SplashViewModel

internal suspend fun SplashViewModel.initializeCoroutine() {

  val authorization = userRepository.appPreferences.getAuthorization()
  // With no stored authorization, the doctor lookup is skipped and the view gets a state with a
  // null doctor.
  if (authorization.isNullOrEmpty()) {
    postState(SplashViewState(null))
  } else {
    userRepository.getDoctor(authorization)
        .collect(SplashDoctorCollector(this))
  }
}
