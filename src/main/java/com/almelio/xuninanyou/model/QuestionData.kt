package com.almelio.xuninanyou.model

class QuestionData
